package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 expects an AndroidDynamicDeviceInfoDataSource target with its content observer as
 * argument. Any other type expects a MaxAdRevenueListener target and a Bundle argument. A mismatch
 * throws ClassCastException.
 */
public final class DataSourceInvoker implements Function0 {

    public final int type;
    public final Object target;
    public final Object argument;

    public DataSourceInvoker(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 androidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 = (AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1) this.argument;
                return AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1.c((AndroidDynamicDeviceInfoDataSource) this.target, androidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1);
            default:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) this.target, (Bundle) this.argument);
        }
    }
}
