/*
 * Shows a StartApp interstitial ad on demand and records a Firebase Analytics event each time the
 * user clicks the ad shown.
 */
package com.velrolia.dailyfreeinternetdata.functions;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class LoadAdsClass {

    private Context context;

    private String TAG = LoadAdsClass.class.getSimpleName();

    private FirebaseAnalytics mFirebaseAnalytics;

    public LoadAdsClass(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a fresh StartAppAd and asks it to show. The hidden, displayed and
     * not-displayed callbacks are empty, so a failure to show produces no reaction.
     */
    public void LoadAd_Interstitial() {
        StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
                // The analytics instance is fetched only when a click happens. The click is logged
                // as an earn-virtual-currency event with the item name AdClick.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AdClick");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        });
    }
}
