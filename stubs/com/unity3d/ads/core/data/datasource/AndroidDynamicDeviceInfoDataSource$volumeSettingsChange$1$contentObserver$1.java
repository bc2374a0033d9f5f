/*
 * Stand-in for the Unity Ads SDK's volume settings observer, an ad service that no registry serves
 * here.
 */
package com.unity3d.ads.core.data.datasource;

import android.database.ContentObserver;
import android.os.Handler;

public class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 extends ContentObserver {
    public AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(Handler handler) {
        super(handler);
    }
}
