/*
 * A Kotlin no-argument function whose invoke passes target and argument to one of two static
 * methods, picked by type. Type 0 expects an AndroidDynamicDeviceInfoDataSource together with its
 * volume content observer; any other value expects a MaxAdRevenueListener and a Bundle.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class DataSourceInvoker implements Function0 {

    public final int type;
    public final Object target;
    public final Object argument;

    public DataSourceInvoker(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1.c((AndroidDynamicDeviceInfoDataSource) this.target,
                    (AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1) this.argument);
            // Every type other than 0 falls here, so target and argument must match these casts or
            // invoke fails.
            default:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) this.target, (Bundle) this.argument);
        }
    }
}
