/*
 * Connects Unity to Google Play Billing for one-time products that carry a discount offer. One
 * lazily created instance holds the BillingClient and two sets of callback state. The price query
 * reports each product's original price, offer token and discounted price as a delimited string.
 * The purchase path re-queries one product, picks an offer token and launches the billing flow.
 * Both paths go through ensureClientAndRun, which queries at once on a ready client or connects a
 * new one and lets onBillingSetupFinished choose the path by whether a purchase is pending. The
 * purchase outcome arrives later through the PurchasesUpdatedListener.
 */
package com.solmedex.nsr.iap;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.unity3d.player.UnityPlayer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unity bridge for Google Play offer IDs.
 * Queries original prices and launches billing flows with offer tokens.
 */
public class PlayBillingOfferBridge implements BillingClientStateListener {

    private static final String TAG = "PlayBillingOffer";
    /**
     * Every query and every billing flow here uses the in-app, one-time product type.
     */
    private static final String PRODUCT_TYPE = BillingClient.ProductType.INAPP;

    // Singleton reference used by the static entry points
    private static PlayBillingOfferBridge instance;

    /**
     * Unity target for price results; sendCallback does nothing while it is null.
     */
    private String callbackGameObject;
    private String callbackMethod;
    /**
     * Product IDs for the next queryProducts call, replaced on each start.
     */
    private List<String> pendingProductIds;
    private BillingClient billingClient;
    /**
     * Filled by both query handlers and keyed by product ID, so a later answer for the same ID
     * overwrites the earlier entry.
     */
    private final Map<String, ProductDetails> cachedProductDetails = new HashMap<>();

    // Purchase state
    private String purchaseCallbackGameObject;
    private String purchaseCallbackMethod;
    /**
     * Non-null while a purchase is waiting for a client connection; onBillingSetupFinished reads
     * it to choose the purchase branch.
     */
    private String pendingPurchaseProductId;
    /**
     * Caller-supplied token, used only if the re-query yields no offer token of its own.
     */
    private String pendingPurchaseOfferToken;
    private String pendingPurchaseAccountIdHash;

    /**
     * One listener bound to this instance is given to every client built, so purchase results
     * always return to handlePurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = this::handlePurchasesUpdated;

    /**
     * Entry point called from Unity.
     * Queries Google Play Billing for prices of the given product IDs.
     *
     * @param productIds     Comma-separated list of product IDs
     * @param gameObjectName Unity GameObject name to receive the callback
     * @param methodName     Unity method name to receive the callback
     */
    public static void queryOriginalPrices(String productIds, String gameObjectName, String methodName) {
        // The shared instance is created on first use without locking.
        if (instance == null) {
            instance = new PlayBillingOfferBridge();
        }
        instance.startQuery(productIds, gameObjectName, methodName);
    }

    /**
     * Entry point called from Unity to purchase an IAP with a resolved offer token.
     * Re-queries product details first to get a fresh offer token, then launches the billing flow.
     *
     * @param productId       Google Play product ID
     * @param offerToken      Offer token used when no fresh one is found
     * @param accountIdHash   Hash of the player ID for obfuscatedAccountId
     * @param callbackGO      Unity GameObject name for the result callback
     * @param callbackMethod  Unity method name for the result callback
     */
    public static void purchaseWithOffer(String productId, String offerToken, String accountIdHash,
                                         String callbackGO, String callbackMethod) {
        if (instance == null) {
            instance = new PlayBillingOfferBridge();
        }
        instance.startPurchase(productId, offerToken, accountIdHash, callbackGO, callbackMethod);
    }

    /**
     * The purchase target set here stays in place after the flow ends, so later purchase updates
     * are still forwarded to it.
     */
    private void startPurchase(String productId, String offerToken, String accountIdHash,
                                String callbackGO, String callbackMethod) {
        this.purchaseCallbackGameObject = callbackGO;
        this.purchaseCallbackMethod = callbackMethod;

        Log.d(TAG, "startPurchase: productId=" + productId + " offerToken=" + offerToken);

        // Store pending purchase info — we need to re-query to get a fresh offer token
        this.pendingPurchaseProductId = productId;
        this.pendingPurchaseOfferToken = offerToken;
        this.pendingPurchaseAccountIdHash = accountIdHash;

        // Also set up the query product list
        this.pendingProductIds = new ArrayList<>();
        this.pendingProductIds.add(productId);

        // Clear queryProducts callback so it's not triggered
        this.callbackGameObject = null;
        this.callbackMethod = null;

        // true routes an already ready client straight to queryProductsForPurchase.
        ensureClientAndRun(true);
    }

    private void startQuery(String productIds, String gameObjectName, String methodName) {
        this.callbackGameObject = gameObjectName;
        this.callbackMethod = methodName;

        this.pendingProductIds = new ArrayList<>();
        // IDs are split on commas and trimmed, with blanks dropped; for example, " a, ,b " becomes
        // [a, b].
        if (productIds != null && !productIds.isEmpty()) {
            for (String id : productIds.split(",")) {
                String trimmed = id.trim();
                if (!trimmed.isEmpty()) {
                    pendingProductIds.add(trimmed);
                }
            }
        }

        Log.d(TAG, "startQuery: " + pendingProductIds.size() + " product(s): " + pendingProductIds);

        // With nothing to query, Unity receives "" at once and billing is never touched.
        if (pendingProductIds.isEmpty()) {
            sendCallback("");
            return;
        }

        ensureClientAndRun(false);
    }

    private void ensureClientAndRun(boolean isPurchaseFlow) {
        Activity activity = UnityPlayer.currentActivity;

        // A missing client, or one that is not ready, is replaced, and the query then waits for
        // onBillingSetupFinished instead of running here.
        if (billingClient == null || !billingClient.isReady()) {
            if (billingClient != null) {
                // Ending the stale client first keeps two connections from being open at the same
                // time.
                billingClient.endConnection();
            }
            billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build())
                .setListener(purchasesUpdatedListener)
                .build();
            // This instance receives the setup and disconnect callbacks for the new client.
            billingClient.startConnection(this);
        } else {
            if (isPurchaseFlow) {
                queryProductsForPurchase();
            } else {
                queryProducts();
            }
        }
    }

    /**
     * Builds one in-app product entry per pending ID; the answer arrives asynchronously in
     * handleQueryProducts.
     */
    private void queryProducts() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : pendingProductIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(PRODUCT_TYPE)
                .build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build();

        billingClient.queryProductDetailsAsync(params, this::handleQueryProducts);
    }

    /**
     * Re-queries product details for a single product during a purchase flow.
     * Uses a fresh offer token if available, falls back to the caller-supplied one.
     */
    private void queryProductsForPurchase() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
            .setProductId(pendingPurchaseProductId)
            .setProductType(PRODUCT_TYPE)
            .build());

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build();

        // Capture values locally before clearing the pending purchase state
        final String cachedOfferToken = pendingPurchaseOfferToken;
        final String cachedAccountIdHash = pendingPurchaseAccountIdHash;
        // After this, pendingPurchaseProductId is null, so a later reconnect takes the price
        // branch instead of starting the same purchase again.
        clearPendingPurchase();

        billingClient.queryProductDetailsAsync(params,
            (result, queryResult) -> handleQueryProductsForPurchase(cachedOfferToken, cachedAccountIdHash, result, queryResult));
    }

    /**
     * Any non-OK response code or an empty result gives Unity "", which it reads as no prices.
     */
    private void handleQueryProducts(BillingResult result, QueryProductDetailsResult queryResult) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            sendCallback(""); // Empty string = no prices
            return;
        }

        List<ProductDetails> details = queryResult.getProductDetailsList();
        if (details == null || details.isEmpty()) {
            sendCallback(""); // Empty string = no prices
            return;
        }

        Log.d(TAG, "queryProducts: " + details.size() + " product(s) returned from Play.");

        // Build payload: "productId;originalPrice;offerToken;discountedPrice|productId2;originalPrice2;offerToken2;discountedPrice2|..."
        StringBuilder sb = new StringBuilder();
        // A product is left out if it lacks an offer with an ID, a positive full price or a
        // formattable currency. The payload can therefore hold fewer entries than were requested,
        // and it is "" if none qualify.
        for (ProductDetails pd : details) {
            // Cache ProductDetails
            cachedProductDetails.put(pd.getProductId(), pd);

            List<ProductDetails.OneTimePurchaseOfferDetails> offers = pd.getOneTimePurchaseOfferDetailsList();
            if (offers == null || offers.isEmpty()) {
                Log.d(TAG, "  " + pd.getProductId() + ": no offer details list");
                continue;
            }

            // Offers with a null offer ID are passed over, and the first offer that has an ID is
            // used as the discount.
            ProductDetails.OneTimePurchaseOfferDetails discountOffer = null;
            for (ProductDetails.OneTimePurchaseOfferDetails offer : offers) {
                if (offer.getOfferId() != null) {
                    discountOffer = offer;
                    break;
                }
            }

            if (discountOffer == null) {
                Log.d(TAG, "  " + pd.getProductId() + ": no discount offer in list (only base)");
                continue;
            }

            // A missing or non-positive full price leaves nothing to show as the original price.
            Long fullPriceMicros = discountOffer.getFullPriceMicros();
            if (fullPriceMicros == null || fullPriceMicros <= 0) {
                Log.d(TAG, "  " + pd.getProductId() + ": offerId=" + discountOffer.getOfferId()
                    + " but fullPriceMicros=" + fullPriceMicros + " (skipping)");
                continue;
            }

            // The original price is formatted here from micros, while the discounted price is
            // taken as Play already formatted it.
            String originalPrice = formatMicros(fullPriceMicros, discountOffer.getPriceCurrencyCode());
            if (originalPrice == null || originalPrice.isEmpty()) {
                Log.d(TAG, "  " + pd.getProductId() + ": formatMicros returned null/empty (skipping)");
                continue;
            }

            String offerToken = discountOffer.getOfferToken();
            String discountedPrice = discountOffer.getFormattedPrice();

            Log.d(TAG, "  " + pd.getProductId() + ": offerId=" + discountOffer.getOfferId()
                + " originalPrice=" + originalPrice + " discountedPrice=" + discountedPrice + " token=" + offerToken);

            if (sb.length() > 0) sb.append("|");
            // An entry looks like "gems;$4.99;tok;$2.49". A missing token or discounted price
            // becomes an empty field, so every entry keeps four fields.
            sb.append(pd.getProductId()).append(";").append(originalPrice)
              .append(";").append(offerToken != null ? offerToken : "")
              .append(";").append(discountedPrice != null ? discountedPrice : "");
        }

        Log.d(TAG, "queryProducts result payload: '" + sb.toString() + "'");
        sendCallback(sb.toString());
    }

    /**
     * Divides by one million and formats in the device's default locale. For example, 4990000
     * micros in USD gives 4.99, shown as "$4.99" in a US locale. An unknown or null currency code
     * throws inside the try, so the method returns null.
     */
    private static String formatMicros(long micros, String currencyCode) {
        double amount = micros / 1_000_000.0;
        try {
            Currency currency = Currency.getInstance(currencyCode);
            NumberFormat fmt = NumberFormat.getCurrencyInstance();
            fmt.setCurrency(currency);
            // Caps fractional digits at the currency's own count; for example, JPY has none, so
            // 500000000 micros prints as a whole amount.
            fmt.setMaximumFractionDigits(currency.getDefaultFractionDigits());
            return fmt.format(amount);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Failures are reported as "ERROR:" followed by the response code, or as PRODUCT_NOT_FOUND.
     * The query named a single product, so only the first result is used.
     */
    private void handleQueryProductsForPurchase(String cachedOfferToken, String cachedAccountIdHash,
                                                BillingResult result, QueryProductDetailsResult queryResult) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            sendPurchaseCallback("ERROR:" + result.getResponseCode());
            return;
        }

        List<ProductDetails> details = queryResult.getProductDetailsList();
        if (details == null || details.isEmpty()) {
            sendPurchaseCallback("ERROR:PRODUCT_NOT_FOUND");
            return;
        }

        ProductDetails pd = details.get(0);

        // Cache fresh ProductDetails
        cachedProductDetails.put(pd.getProductId(), pd);

        // Use the fresh offer token from the re-queried product details
        String freshOfferToken = extractFreshOfferToken(pd);
        // The caller's token is used only when the fresh details have no offer with an ID.
        String offerToken = freshOfferToken != null ? freshOfferToken : cachedOfferToken;

        Log.d(TAG, "queryProductsForPurchase: freshToken=" + freshOfferToken
            + " csharpToken=" + cachedOfferToken + " effective=" + offerToken);

        launchBillingFlow(pd, offerToken, cachedAccountIdHash);
    }

    /**
     * Uses the same first-offer-with-an-ID rule as the price query, so the token bought with
     * matches the offer whose prices were shown.
     */
    private static String extractFreshOfferToken(ProductDetails pd) {
        if (pd == null) return null;

        List<ProductDetails.OneTimePurchaseOfferDetails> offers = pd.getOneTimePurchaseOfferDetailsList();
        if (offers == null || offers.isEmpty()) return null;

        for (ProductDetails.OneTimePurchaseOfferDetails offer : offers) {
            if (offer.getOfferId() != null) {
                return offer.getOfferToken();
            }
        }
        return null;
    }

    /**
     * Checks the activity and token before building params. Only failures to launch are reported
     * here; the outcome of a launched flow comes later through handlePurchasesUpdated.
     */
    private void launchBillingFlow(ProductDetails productDetails, String offerToken, String accountIdHash) {
        Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            Log.e(TAG, "launchBillingFlow: UnityPlayer.currentActivity is null");
            sendPurchaseCallback("ERROR:NO_ACTIVITY");
            return;
        }

        if (offerToken == null || offerToken.isEmpty()) {
            Log.e(TAG, "launchBillingFlow: offerToken is null or empty for " + productDetails.getProductId());
            sendPurchaseCallback("ERROR:NO_OFFER_TOKEN");
            return;
        }

        BillingFlowParams.ProductDetailsParams productParams =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();

        List<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>();
        productParamsList.add(productParams);

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList);

        if (accountIdHash != null && !accountIdHash.isEmpty()) {
            builder.setObfuscatedAccountId(accountIdHash);
        }

        BillingResult result = billingClient.launchBillingFlow(activity, builder.build());
        Log.d(TAG, "launchBillingFlow result: " + result.getResponseCode() + " " + result.getDebugMessage());

        // OK means the flow was shown, not that the item was bought, so nothing is sent to Unity
        // on OK.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            sendPurchaseCallback("ERROR:" + result.getResponseCode());
        }
    }

    /**
     * Turns the response code into "OK", "USER_CANCELED" or "ERROR:" plus the code. The purchase
     * list is only logged; Unity receives just the status string.
     */
    private void handlePurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        Log.d(TAG, "purchasesUpdatedListener: code=" + responseCode
            + " purchases=" + (purchases != null ? purchases.size() : 0));

        // Only act when a purchase callback is registered.
        if (purchaseCallbackGameObject == null) return;

        String payload;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            payload = "OK";
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            payload = "USER_CANCELED";
        } else {
            payload = "ERROR:" + responseCode;
        }

        sendPurchaseCallback(payload);
    }

    private void clearPendingPurchase() {
        this.pendingPurchaseProductId = null;
        this.pendingPurchaseOfferToken = null;
        this.pendingPurchaseAccountIdHash = null;
    }

    /**
     * Does nothing when no purchase target is set, so purchase results stay apart from the price
     * callback.
     */
    private void sendPurchaseCallback(String payload) {
        if (purchaseCallbackGameObject != null) {
            UnityPlayer.UnitySendMessage(purchaseCallbackGameObject, purchaseCallbackMethod, payload);
        }
    }

    private void sendCallback(String payload) {
        if (callbackGameObject != null) {
            UnityPlayer.UnitySendMessage(callbackGameObject, callbackMethod, payload);
        }
    }

    /**
     * A pending product ID means the connection was opened for a purchase; otherwise it was opened
     * for a price query.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        int code = result.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: code=" + code);

        if (code == BillingClient.BillingResponseCode.OK) {
            if (pendingPurchaseProductId != null) {
                queryProductsForPurchase();
            } else {
                queryProducts();
            }
        } else {
            Log.e(TAG, "Billing setup failed: code=" + code + " msg=" + result.getDebugMessage());
            if (pendingPurchaseProductId != null) {
                sendPurchaseCallback("ERROR:" + code);
                // Clearing the pending state stops a later successful setup from retrying this
                // purchase.
                clearPendingPurchase();
            } else {
                sendCallback(""); // Empty string = no prices
            }
        }
    }

    /**
     * Dropping the reference makes the next ensureClientAndRun build and connect a new client.
     * Queries already in flight are not retried.
     */
    @Override
    public void onBillingServiceDisconnected() {
        billingClient = null;
    }
}
