package com.startapp.android.publish.ads.nativead;

import android.content.Context;

/**
 * Stand-in for one StartApp native ad. The stand-in loader delivers none, so nothing makes one.
 */
public interface NativeAdDetails {
    String getTitle();

    String getCategory();

    String getImageUrl();

    void sendImpression(Context context);

    void sendClick(Context context);
}
