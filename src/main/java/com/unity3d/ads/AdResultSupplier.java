/*
 * A Kotlin no-argument function that, by type, passes target to the static method b of a BannerAd
 * helper (0), an InterstitialAd helper (1) or a RewardedAd helper (any other value).
 */
package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

public final class AdResultSupplier implements Function0 {
    public final int type;
    public final Object target;

    public AdResultSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BannerAd$1$1$2.b((BannerAd) this.target);
            case 1:
                return InterstitialAd$1$1$2.b((InterstitialAd) this.target);
            // Every type besides 0 and 1 lands here, so target must be a RewardedAd or the cast
            // fails.
            default:
                return RewardedAd$1$1$2.b((RewardedAd) this.target);
        }
    }
}
