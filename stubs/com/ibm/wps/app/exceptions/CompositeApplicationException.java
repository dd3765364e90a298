package com.ibm.wps.app.exceptions;

/**
 * Stand-in for the portal's CompositeApplicationException, which no package registry serves: the
 * error that the composite application services throw.
 */
public class CompositeApplicationException extends Exception {

    private static final long serialVersionUID = 1L;

    public CompositeApplicationException(String message) {
        super(message);
    }

    public CompositeApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
