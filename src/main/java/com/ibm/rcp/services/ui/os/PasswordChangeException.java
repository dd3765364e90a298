/*
 * Checked exception for a failed password change that carries an int type code along with the
 * usual message and cause.
 */
package com.ibm.rcp.services.ui.os;

public class PasswordChangeException extends Exception {
	private static final long serialVersionUID = -5102766606936406992L;
	/**
	 * Each code is a distinct single bit from 1 to 128, so a caller can test one with a mask, e.g.
	 * (getType() & ACCESS_DENIED) != 0.
	 */
	public static final int UNKNOWN_ERROR = 1;
	public static final int ACCESS_DENIED = 2;
	public static final int INVALID_OLD_PASSWORD = 4;
	public static final int INVALID_COMPUTER = 8;
	public static final int NOT_PRIMARY = 16;
	public static final int USER_NOT_FOUND = 32;
	public static final int INVALID_NEW_PASSWORD = 64;
	public static final int INVALID_DOMAIN = 128;

	/**
	 * Every constructor sets this once and never checks it against the constants.
	 */
	private int type;

	public PasswordChangeException(int type) {
		super();
		this.type = type;
	}

	public PasswordChangeException(int type, String message) {
		super(message);
		this.type = type;
	}

	public PasswordChangeException(Throwable cause, int type) {
		super(cause);
		this.type = type;
	}

	public PasswordChangeException(int type, String message, Throwable cause) {
		super(message, cause);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
