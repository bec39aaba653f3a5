package com.velrolia.dailyfreeinternetdata.auth;

import android.app.Activity;

/**
 * Result codes of the authentication flow.
 */
public final class ResultCodes {
    /**
     * These values equal the Activity result codes, so they compare directly with onActivityResult
     * codes.
     */
    private ResultCodes() {}

    /**
     * Result code indicating that the operation succeeded.
     */
    public static final int OK = Activity.RESULT_OK;

    /** Result code indicating that the flow was canceled.
     */
    public static final int CANCELED = Activity.RESULT_CANCELED;

}
