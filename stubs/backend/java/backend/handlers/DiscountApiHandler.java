package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for DiscountApi (the billing service can't be had; SubscriptionApi.getDiscountOffer
 * calls the same path): GET /api/discount/offer answers the signed-in account's offer as Discount and
 * PromoRuleResult read it: the promo "1217" for an unpaid account, "default" (no offer) for a paid one.
 * GET /api/productrates answers the rate of a promo (DiscountPromo) as WrappedItemsResponse reads it:
 * one monthly ProductOffer, a discounted subscription (productType 2) for the promos "1217" (25 %) and
 * "10110" (50 %), else the upgrade (productType 4) at its base price, with the product it buys
 * (PurchaseInfo: its one product type, bought by card, purchaseMethod 1).
 */
public final class DiscountApiHandler implements ApiHandler {

    private static final double MONTHLY_PRICE = 59.90;

    @Override
    public void register(Router router) {
        router.get("/api/discount/offer", call -> {
            Account account = call.requireAccount();
            return Router.object("ruleId", account.paid ? "" : "1", "promoId", account.paid ? "default" : "1217");
        });

        router.get("/api/productrates", call -> {
            call.requireAccount();
            String promo = call.query("DiscountPromo");
            double percent = "1217".equals(promo) ? 0.25 : "10110".equals(promo) ? 0.5 : 0;
            List<Map<String, Object>> items = new ArrayList<>();
            int productType = percent > 0 ? 2 : 4;
            double price = Math.round(MONTHLY_PRICE * (1 - percent) * 100) / 100.0;
            items.add(Router.object("productType", productType,
                    "product", Router.object("productTypes", Collections.singletonList(productType), "purchaseMethod", 1,
                            "durationUnits", 1, "totalAmount", price),
                    "basePrice", Router.object("initialAmount", MONTHLY_PRICE),
                    "discountPrice", Router.object("percent", percent,
                            "initialAmount", price),
                    "duration", Router.object("durationNum", 1)));
            return Router.object("items", items);
        });
    }
}
