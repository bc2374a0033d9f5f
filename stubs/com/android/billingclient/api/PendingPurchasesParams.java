/*
 * Stand-in for Google Play Billing's PendingPurchasesParams, a billing service: the served library only answers
 * BILLING_UNAVAILABLE on a device with no store. Only the members that the game's bridge calls.
 */
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
