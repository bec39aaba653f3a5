package com.velrolia.dailyfreeinternetdata.auth.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;

/**
 * A sign-in method that supplies a button layout and starts login from an activity.
 */
public interface Provider {
    /**
     * Get the name of the provider.
     */
    String getName(Context context);

    /**
     * Unlike getName, the identifier needs no Context.
     */
    String getProviderId();

    /**
     * The layout resource for this Provider's button.
     */

    @LayoutRes
    int getButtonLayout();

    /**
     * Results of activities started here are delivered back through onActivityResult.
     */
    void startLogin(Activity activity);

    /**
     * Receives the result of an Activity started by this provider.
     *
     * @param requestCode The request code
     * @param resultCode  The result code
     * @param data The result intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
