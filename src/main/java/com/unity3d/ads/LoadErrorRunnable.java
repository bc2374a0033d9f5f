/*
 * A Runnable that holds a listener and an error until run. It then passes both to the static
 * method c on InterstitialAd$Companion$load$1 for type 0, or on RewardedAd$Companion$load$1 for
 * any other type.
 */
package com.unity3d.ads;

public final class LoadErrorRunnable implements Runnable {
    public final int type;
    public final LoadListener listener;
    public final Throwable error;

    public LoadErrorRunnable(LoadListener listener, Throwable error, int type) {
        this.type = type;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InterstitialAd$Companion$load$1.c(this.listener, this.error);
                return;
            default:
                RewardedAd$Companion$load$1.c(this.listener, this.error);
                return;
        }
    }
}
