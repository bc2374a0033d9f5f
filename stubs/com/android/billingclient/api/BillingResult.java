/*
 * Stand-in for Google Play Billing's BillingResult, a billing service: the served library only answers
 * BILLING_UNAVAILABLE on a device with no store. Only the members that the game's bridge calls.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
