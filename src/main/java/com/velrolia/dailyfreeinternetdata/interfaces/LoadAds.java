/*
 * Declares a single no-argument, no-result hook for implementers to fill in.
 */
package com.velrolia.dailyfreeinternetdata.interfaces;

public interface LoadAds {
    void loadAd();
}
