/*
 * Pairs a native window with an int event type; the constants name opened, closed and focus-in,
 * but the constructor accepts any value.
 */
package com.ibm.rcp.services.ui.os;

public class NativeWindowEvent {
	public static final int WINDOW_OPENED = 1;
	public static final int WINDOW_CLOSED = 2;
	public static final int WINDOW_FOCUS_IN = 3;

	private int type;
	private NativeWindow source;

	public NativeWindowEvent(NativeWindow source, int type) {
		this.source = source;
		this.type = type;
	}

	public NativeWindow getSource() {
		return source;
	}

	public int getType() {
		return type;
	}
}
