/*
 * Stand-in for the Unity Ads SDK's InterstitialAd, an ad service that no registry serves here.
 */
package com.unity3d.ads;

public class InterstitialAd {
}
