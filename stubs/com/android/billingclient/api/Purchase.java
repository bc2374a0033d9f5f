/*
 * Stand-in for Google Play Billing's Purchase, a billing service: the served library only answers
 * BILLING_UNAVAILABLE on a device with no store. Only the members that the game's bridge calls.
 */
package com.android.billingclient.api;

/** The bridge only counts purchases, so this one carries nothing. */
public final class Purchase {
}
