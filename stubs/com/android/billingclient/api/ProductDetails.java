/*
 * Stand-in for Google Play Billing's ProductDetails, a billing service: the served library only answers
 * BILLING_UNAVAILABLE on a device with no store. Only the members that the game's bridge calls.
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<OneTimePurchaseOfferDetails> offers;

    public ProductDetails(String productId, List<OneTimePurchaseOfferDetails> offers) {
        this.productId = productId;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public List<OneTimePurchaseOfferDetails> getOneTimePurchaseOfferDetailsList() {
        return offers;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String offerId;
        private final String offerToken;
        private final String formattedPrice;
        private final Long fullPriceMicros;
        private final String priceCurrencyCode;

        /** A null offerId marks the base offer. */
        public OneTimePurchaseOfferDetails(String offerId, String offerToken, String formattedPrice,
                                           Long fullPriceMicros, String priceCurrencyCode) {
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.formattedPrice = formattedPrice;
            this.fullPriceMicros = fullPriceMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public Long getFullPriceMicros() {
            return fullPriceMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
