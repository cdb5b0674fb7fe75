package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in for SubscriptionApi (the billing service can't be had): it takes no payment, so
 * every answer is an unpaid one unless a test has set the account paid (Store.setPaid).
 * The receipt check answers a SubscriptionConfirmationResponse with no Payload for an unpaid account
 * (for a paid one: the receipt, its dates as JSON dates "/Date(millis+0000)/");
 * the subscription status says whether a base subscription can be bought; reply-for-free, an add-on
 * of a subscription, can be bought only by a paid account; the renewal upsell's terms are accepted.
 */
public final class SubscriptionApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("/api/subscription/canpurchase/replyforfree", call -> call.requireAccount().paid);

        router.get("/rest/subscribe/issubconfirmation=true/brandid={brandId}/sitecode={sitecode}", call -> {
            Account account = call.requireAccount();
            Map<String, Object> json = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            json.put("Payload", account.paid ? Router.object("SalesAmountInclTax", 0.0, "ISOCurrencyCode", "USD",
                    "TransactionDate", jsonDate(now), "PaidThroughDate", jsonDate(now + 30L * 24 * 60 * 60 * 1000),
                    "Message", "Thank you for your purchase.", "ConfirmationNumber", String.valueOf(account.userId)) : null);
            return json;
        });

        // The renewal upsell (RenewalUpsellApi.updateRenewalUpsell): accepting the offer's terms,
        // answered with the responseCode that UpsellResponse.ResponseCodeResult reads.
        router.put("/api/subscription/discount/renewal/upsell", call -> {
            call.requireAccount();
            return Router.object("responseCode", 1);
        });

        router.get("/api/my/subscription/status", call -> {
            boolean paid = call.requireAccount().paid;
            return Router.object("state", paid ? 1 : 0, "canPurchaseBase", !paid, "canPurchaseAddOn", paid,
                    "isFreeTrialSubscription", false, "isiTunesSubscription", false,
                    "isComplimentarySubscription", false, "isCharterSubscription", false,
                    "isInECheckReviewPeriod", false, "ineligibilityReason", 0,
                    "isInBilling", false, "isInGracePeriod", false);
        });
    }

    private static String jsonDate(long millis) {
        return "/Date(" + millis + "+0000)/";
    }
}
