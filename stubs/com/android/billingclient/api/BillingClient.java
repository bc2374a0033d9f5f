/*
 * Stand-in for Google Play Billing's BillingClient, a billing service: the served library only
 * answers BILLING_UNAVAILABLE on a device with no store. It stands in for the store too: it holds
 * the products that its caller adds, and every purchase answers unpaid (USER_CANCELED) unless a
 * test's own call to payNextPurchase says otherwise.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private static final Map<String, ProductDetails> STORE = new LinkedHashMap<>();
    private static boolean nextPurchasePaid;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Puts a product in the store, replacing one with the same id. */
    public static void addProduct(ProductDetails details) {
        STORE.put(details.getProductId(), details);
    }

    /** For a test's own use only: the next purchase flow answers OK with a Purchase. */
    public static void payNextPurchase() {
        nextPurchasePaid = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers OK with the held details of the asked ids, in the order asked; unknown ids are left out. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = STORE.get(product.productId);
            if (details != null) {
                found.add(details);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
            new QueryProductDetailsResult(found));
    }

    /** The flow is shown (OK); the purchase then answers unpaid unless payNextPurchase was called. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult shown = new BillingResult(BillingResponseCode.OK, "");
        if (nextPurchasePaid) {
            nextPurchasePaid = false;
            listener.onPurchasesUpdated(shown, Collections.singletonList(new Purchase()));
        } else {
            listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid"), null);
        }
        return shown;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.listener = purchasesUpdatedListener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
