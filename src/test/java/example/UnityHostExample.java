/*
 * Stocks two products, asks the billing bridge for discount prices and a purchase, and prints the
 * Unity messages in the order they were sent. It then prints an ANR trace excerpt read from a
 * built exit record.
 */
package example;

import android.app.Activity;
import android.app.ApplicationExitInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.solmedex.nsr.diagnostics.AndroidExitTraceBridge;
import com.solmedex.nsr.iap.PlayBillingOfferBridge;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part, the host, and no more: sets the activity, calls the bridges as the game's
 * C# side does, and prints what Unity receives. Started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // coins_500 has a discount offer, so the price reply carries
        // coins_500;$4.99;coins-sale;$2.49. no_ads has only a base offer and is left out.
        BillingClient.addProduct(new ProductDetails("coins_500", Arrays.asList(
            new OneTimePurchaseOfferDetails(null, "coins-base", "$4.99", 4_990_000L, "USD"),
            new OneTimePurchaseOfferDetails("winter-sale", "coins-sale", "$2.49", 4_990_000L, "USD"))));
        BillingClient.addProduct(new ProductDetails("no_ads", Arrays.asList(
            new OneTimePurchaseOfferDetails(null, "no-ads-base", "$2.99", 2_990_000L, "USD"))));

        PlayBillingOfferBridge.queryOriginalPrices("coins_500,no_ads", "IAPManager", "OnOriginalPrices");
        // Nothing calls payNextPurchase before this, so the purchase answers USER_CANCELED unless
        // an earlier call left a payment queued.
        PlayBillingOfferBridge.purchaseWithOffer("coins_500", "coins-sale", "player-hash", "IAPManager",
            "OnPurchaseResult");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity received " + item.msg);
        }

        // The CRLF after the first line becomes a plain newline in the excerpt.
        String trace = "----- pid 4242 -----\r\n\"main\" prio=5 tid=1 Blocked\n\tat Game.update(Game.java:42)\n";
        ApplicationExitInfo exit = ApplicationExitInfoBuilder.newBuilder()
            .setReason(ApplicationExitInfo.REASON_ANR)
            .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)))
            .build();
        // The 2-line limit keeps the header and the main thread line and drops the stack frame;
        // the 500-character limit is never reached.
        System.out.println("ANR excerpt:\n" + AndroidExitTraceBridge.readTraceExcerpt(exit, 500, 2));
    }
}
