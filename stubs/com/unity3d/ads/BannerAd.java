/*
 * Stand-in for the Unity Ads SDK's BannerAd, an ad service that no registry serves here.
 */
package com.unity3d.ads;

public class BannerAd {
}
