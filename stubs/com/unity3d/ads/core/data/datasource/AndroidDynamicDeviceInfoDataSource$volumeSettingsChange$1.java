/*
 * Stand-in for the Unity Ads SDK's volume settings watch, an ad service that no registry serves
 * here: stopping it unregisters the observer from the source's ContentResolver.
 */
package com.unity3d.ads.core.data.datasource;

public final class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1 {
    private AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1() {
    }

    public static Object c(AndroidDynamicDeviceInfoDataSource source,
                           AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 observer) {
        source.context.getContentResolver().unregisterContentObserver(observer);
        return null;
    }
}
