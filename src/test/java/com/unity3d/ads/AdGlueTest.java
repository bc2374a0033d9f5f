/*
 * Checks small glue classes that choose their behaviour by a type number given to the constructor.
 * AdResultSupplier hands back the ad it holds, and LoadErrorRunnable reports a load error with no
 * ad. DataSourceInvoker either stops the volume-settings observer or passes a revenue bundle on.
 * Robolectric supplies the content resolver whose registered observers are counted.
 */
package com.unity3d.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1;
import com.unity3d.ads.core.data.datasource.DataSourceInvoker;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {

    @Test
    public void eachSupplierTypeReturnsItsAd() {
        BannerAd banner = new BannerAd();
        InterstitialAd interstitial = new InterstitialAd();
        RewardedAd rewarded = new RewardedAd();

        assertSame(banner, new AdResultSupplier(banner, 0).invoke());
        assertSame(interstitial, new AdResultSupplier(interstitial, 1).invoke());
        assertSame(rewarded, new AdResultSupplier(rewarded, 2).invoke());
        // Type 1 expects an InterstitialAd, so a BannerAd held under it fails with
        // ClassCastException when invoked.
        assertThrows(ClassCastException.class, () -> new AdResultSupplier(banner, 1).invoke());
    }

    @Test
    public void loadErrorsReachTheListenerWithNoAd() {
        List<Object> delivered = new ArrayList<>();
        // Records each call's ad and error in order, so the list shows both arguments of both
        // calls.
        LoadListener listener = (ad, error) -> delivered.addAll(Arrays.asList(ad, error));
        Throwable interstitialError = new IllegalStateException("no fill");
        Throwable rewardedError = new IllegalStateException("timeout");

        new LoadErrorRunnable(listener, interstitialError, 0).run();
        new LoadErrorRunnable(listener, rewardedError, 1).run();

        // Both types pass a null ad along with their own error.
        assertEquals(Arrays.asList(null, interstitialError, null, rewardedError), delivered);
    }

    @Test
    public void invokerStopsTheVolumeWatch() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 observer =
            new AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(null);
        // Registered on the system settings URI so the test can count it before and after the
        // invoke.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        assertEquals(1, shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).size());

        // Type 0 returns null and leaves no observer on the URI, as the count of 0 below shows.
        assertNull(new DataSourceInvoker(0, new AndroidDynamicDeviceInfoDataSource(context), observer).invoke());

        assertEquals(0, shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).size());
    }

    @Test
    public void invokerHandsOnTheRevenueBundle() {
        MaxAdRevenueListener listener = new MaxAdRevenueListener();
        Bundle revenue = new Bundle();
        revenue.putDouble("revenue", 0.012);

        new DataSourceInvoker(1, listener, revenue).invoke();

        // The listener keeps the same Bundle object, so the invoker passes it on without copying.
        assertSame(revenue, listener.lastRevenue);
    }
}
