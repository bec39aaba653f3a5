package com.velrolia.dailyfreeinternetdata.auth;

/**
 * Error codes for a failed authentication flow.
 */
public final class ErrorCodes {
    /**
     * This class holds constants only and cannot be instantiated.
     */
    private ErrorCodes() {}

    public static final int NO_NETWORK = 10;

    public static final int UNKNOWN_ERROR = 20;
}
