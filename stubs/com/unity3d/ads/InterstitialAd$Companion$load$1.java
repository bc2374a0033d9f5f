/*
 * Stand-in for the Unity Ads SDK's InterstitialAd load path, an ad service that no registry serves here:
 * a load error reaches the listener with no ad.
 */
package com.unity3d.ads;

public final class InterstitialAd$Companion$load$1 {
    private InterstitialAd$Companion$load$1() {
    }

    public static void c(LoadListener listener, Throwable error) {
        listener.onAdLoaded(null, error);
    }
}
