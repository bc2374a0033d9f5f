/*
 * Stand-in for the Unity Ads SDK's deferred RewardedAd body, an ad service that no registry serves
 * here: the supplied ad result is the ad itself.
 */
package com.unity3d.ads;

public final class RewardedAd$1$1$2 {
    private RewardedAd$1$1$2() {
    }

    public static RewardedAd b(RewardedAd ad) {
        return ad;
    }
}
