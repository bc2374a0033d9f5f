/*
 * Stand-in for the Unity Ads SDK's load callback, an ad service that no registry serves here.
 */
package com.unity3d.ads;

public interface LoadListener {
    /** Gets the ad on success, or the error on failure. */
    void onAdLoaded(Object ad, Throwable error);
}
