package com.velrolia.dailyfreeinternetdata.auth.provider;

import android.os.Bundle;

import com.velrolia.dailyfreeinternetdata.auth.IdpResponse;

/**
 * A provider representing an Identity provider.
 */
public interface IdpProvider extends Provider {
    /**
     * The provider reports each sign-in outcome through this callback.
     */
    void setAuthenticationCallback(IdpCallback callback);

    /**
     * Callback through which a provider reports the result of a sign-in.
     */
    interface IdpCallback {
        void onSuccess(IdpResponse response);
        /**
         * On failure, details arrive in a Bundle rather than an IdpResponse.
         */
        void onFailure(Bundle extra);
    }

}
