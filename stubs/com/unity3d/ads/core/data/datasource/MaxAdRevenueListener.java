/*
 * Stand-in for the Unity Ads SDK's ad revenue listener, an ad service that no registry serves
 * here: it keeps the last revenue bundle handed to it.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

public class MaxAdRevenueListener {
    public Bundle lastRevenue;

    public static Object b(MaxAdRevenueListener listener, Bundle bundle) {
        listener.lastRevenue = bundle;
        return null;
    }
}
