/*
 * Stand-in for the Unity Ads SDK's device info source, an ad service that no registry serves here.
 */
package com.unity3d.ads.core.data.datasource;

import android.content.Context;

public class AndroidDynamicDeviceInfoDataSource {
    public final Context context;

    public AndroidDynamicDeviceInfoDataSource(Context context) {
        this.context = context;
    }
}
