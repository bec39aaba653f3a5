package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in for the StartApp interstitial. There is no ad network here, so no ad is ever displayed:
 * the listener hears adNotDisplayed.
 */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
