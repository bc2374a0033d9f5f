/*
 * Drives PlayBillingOfferBridge against the BillingClient store that each test fills, then reads
 * back the messages sent to Unity as "object.method: payload". A price reply lists only the
 * products that have a discount offer, joined by |. Each entry is id;full price;offer
 * token;discounted price. The full price is formatted from micros and currency, not taken from the
 * base offer's text. A purchase reply is either a response code name or ERROR: followed by a
 * reason.
 */
package com.solmedex.nsr.iap;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayBillingOfferBridgeTest {

    @Before
    public void setUp() {
        // The bridge needs the current activity for a purchase; purchaseErrorsReachUnity clears it
        // to get NO_ACTIVITY.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What Unity received, read from the log that the UnityPlayer stand-in writes. */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A product with a base offer and, where offerId is given, a discount offer after it. */
    private static void stock(String id, String offerId, String token, long fullMicros, String currency,
                              String discounted) {
        List<OneTimePurchaseOfferDetails> offers = new ArrayList<>();
        // The base offer's formatted price is the word base, which never appears in a reply.
        offers.add(new OneTimePurchaseOfferDetails(null, id + "-base", "base", fullMicros, currency));
        if (offerId != null) {
            offers.add(new OneTimePurchaseOfferDetails(offerId, token, discounted, fullMicros, currency));
        }
        BillingClient.addProduct(new ProductDetails(id, offers));
    }

    @Test
    public void pricesOfDiscountOffersReachUnity() {
        stock("coins", "sale", "tok1", 1_990_000L, "USD", "$0.99");
        stock("plain", null, null, 3_000_000L, "USD", null);
        // 2_500_000 micros in EUR give €2.50, the full price shown for gems. plain has no discount
        // offer, so it is left out of the reply.
        stock("gems", "promo", "tok2", 2_500_000L, "EUR", "€1.25");

        PlayBillingOfferBridge.queryOriginalPrices("coins,plain,gems", "Shop", "OnPrices");

        assertEquals(Arrays.asList("Shop.OnPrices: coins;$1.99;tok1;$0.99|gems;€2.50;tok2;€1.25"),
            unityMessages());
    }

    @Test
    public void productListIsTrimmedAndAnEmptyOneAnswersAtOnce() {
        stock("a", "sale", "ta", 1_000_000L, "USD", "$0.50");
        stock("b", "sale", "tb", 2_000_000L, "USD", "$1.00");

        // Blanks around ids and the empty entry between commas are dropped, leaving a and b.
        PlayBillingOfferBridge.queryOriginalPrices(" a, ,b", "Shop", "OnPrices");
        // An empty list still gets an answer, with an empty payload after the colon.
        PlayBillingOfferBridge.queryOriginalPrices("", "Shop", "OnPrices");

        assertEquals(Arrays.asList("Shop.OnPrices: a;$1.00;ta;$0.50|b;$2.00;tb;$1.00", "Shop.OnPrices: "),
            unityMessages());
    }

    @Test
    public void purchaseAnswersUnpaidUntilTheTestPays() {
        stock("pass", "sale", "tp", 4_990_000L, "USD", "$2.99");

        // No payment is queued, so the flow answers USER_CANCELED. The token stale matches neither
        // of pass's tokens, yet no error comes back.
        PlayBillingOfferBridge.purchaseWithOffer("pass", "stale", "hash", "Shop", "OnPurchase");
        // This makes only the next flow answer OK; the flag is cleared once it is used.
        BillingClient.payNextPurchase();
        PlayBillingOfferBridge.purchaseWithOffer("pass", "stale", "", "Shop", "OnPurchase");

        assertEquals(Arrays.asList("Shop.OnPurchase: USER_CANCELED", "Shop.OnPurchase: OK"), unityMessages());
    }

    @Test
    public void purchaseErrorsReachUnity() {
        stock("baseonly", null, null, 1_000_000L, "USD", null);

        PlayBillingOfferBridge.purchaseWithOffer("missing", "tok", "", "Shop", "OnPurchase");
        // baseonly has only a base offer and the token asked for is empty, so the answer is
        // NO_OFFER_TOKEN.
        PlayBillingOfferBridge.purchaseWithOffer("baseonly", "", "", "Shop", "OnPurchase");
        // With no activity, even a product that exists fails with NO_ACTIVITY.
        UnityPlayer.currentActivity = null;
        PlayBillingOfferBridge.purchaseWithOffer("baseonly", "tok", "", "Shop", "OnPurchase");

        assertEquals(Arrays.asList("Shop.OnPurchase: ERROR:PRODUCT_NOT_FOUND",
            "Shop.OnPurchase: ERROR:NO_OFFER_TOKEN", "Shop.OnPurchase: ERROR:NO_ACTIVITY"), unityMessages());
    }
}
