/*
 * Stand-in for the Unity Ads SDK's deferred InterstitialAd body, an ad service that no registry serves
 * here: the supplied ad result is the ad itself.
 */
package com.unity3d.ads;

public final class InterstitialAd$1$1$2 {
    private InterstitialAd$1$1$2() {
    }

    public static InterstitialAd b(InterstitialAd ad) {
        return ad;
    }
}
