/*
 * Stand-in for Google Play Billing's BillingClientStateListener, a billing service: the served library only answers
 * BILLING_UNAVAILABLE on a device with no store. Only the members that the game's bridge calls.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
