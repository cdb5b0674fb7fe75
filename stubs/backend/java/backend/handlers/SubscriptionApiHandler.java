package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiHandler;
import backend.Router;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in for SubscriptionApi (the billing service can't be had): it takes no payment, so
 * every answer is an unpaid one unless a test has set the account paid (Store.setPaid).
 * The receipt check answers a SubscriptionConfirmationResponse with no Payload for an unpaid account
 * (for a paid one: the receipt, its dates as JSON dates "/Date(millis+0000)/");
 * the subscription status says whether a base subscription can be bought; reply-for-free, an add-on
 * of a subscription, can be bought only by a paid account; the renewal upsell is offered to a paid
 * account until it accepts its terms.
 */
public final class SubscriptionApiHandler implements ApiHandler {

    static final int UPSELL_MONTHS = 6;
    static final double UPSELL_DISCOUNT = 25.0;

    /** The members who accepted the renewal upsell. */
    private static Set<Integer> upsellsTaken(ApiCall call) {
        return call.store().area(UpsellsTaken.class, UpsellsTaken::new).members;
    }

    static final class UpsellsTaken {
        final Set<Integer> members = new HashSet<>();
    }

    @Override
    public void register(Router router) {
        router.get("/api/subscription/canpurchase/replyforfree", call -> call.requireAccount().paid);

        router.get("/rest/subscribe/issubconfirmation=true/brandid={brandId}/sitecode={sitecode}", call -> {
            Account account = call.requireAccount();
            Map<String, Object> json = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            json.put("Payload", account.paid ? Router.object("SalesAmountInclTax", 0.0, "ISOCurrencyCode", "USD",
                    "TransactionDate", Dates.json(now), "PaidThroughDate", Dates.json(now + 30L * 24 * 60 * 60 * 1000),
                    "Message", "Thank you for your purchase.", "ConfirmationNumber", String.valueOf(account.userId)) : null);
            return json;
        });

        // The renewal upsell (RenewalUpsellApi): the offer to a subscriber who has not taken it yet (a
        // renewal of UPSELL_MONTHS at UPSELL_DISCOUNT % off), and accepting its terms, answered with
        // the responseCode that UpsellResponse.ResponseCodeResult reads.
        router.get("/api/subscription/discount/renewal/upsell", call -> {
            Account account = call.requireAccount();
            return Router.object("isEligible", account.paid && !upsellsTaken(call).contains(account.userId),
                    "upsellMonths", UPSELL_MONTHS, "upsellPercentageDiscount", UPSELL_DISCOUNT);
        });

        router.put("/api/subscription/discount/renewal/upsell", call -> {
            Account account = call.requireAccount();
            Set<Integer> taken = upsellsTaken(call);
            synchronized (taken) {
                taken.add(account.userId);
            }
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
}
