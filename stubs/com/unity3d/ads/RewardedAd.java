/*
 * Stand-in for the Unity Ads SDK's RewardedAd, an ad service that no registry serves here.
 */
package com.unity3d.ads;

public class RewardedAd {
}
