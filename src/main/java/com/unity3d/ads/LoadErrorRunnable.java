package com.unity3d.ads;

/**
 * Type 0 sends the error down the interstitial load path, and every other type goes to the
 * rewarded path. The listener and the error pass through unchanged.
 */
public final class LoadErrorRunnable implements Runnable {
    public final int type;
    public final LoadListener listener;
    public final Throwable error;

    public LoadErrorRunnable(LoadListener loadListener, Throwable th, int i) {
        this.type = i;
        this.listener = loadListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Throwable th = this.error;
                InterstitialAd$Companion$load$1.c(this.listener, th);
                return;
            default:
                Throwable th2 = this.error;
                RewardedAd$Companion$load$1.c(this.listener, th2);
                return;
        }
    }
}
