package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK, which is not served here. There is no ad network: it only
 * notes that it was initialised.
 */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(StartAppSDK.class.getSimpleName(), "init " + appId);
    }
}
