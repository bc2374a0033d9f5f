/*
 * Stand-in for the Unity Ads SDK's deferred BannerAd body, an ad service that no registry serves
 * here: the supplied ad result is the ad itself.
 */
package com.unity3d.ads;

public final class BannerAd$1$1$2 {
    private BannerAd$1$1$2() {
    }

    public static BannerAd b(BannerAd ad) {
        return ad;
    }
}
