/*
 * Decides whether upgrade prompts should appear on regional sites; on any other site they always
 * appear. It uses three cached values from AppPreferences: profile features, subscription status
 * and product rates. An expired or cancelled profile, a billing-problem status, or a matching
 * product offer with no remaining quota all count against a valid subscription. The premium
 * helpers combine that result with the user's premium flag.
 */
package com.zentafen.matchlocal.util;

import com.zentafen.android.networklib.model.response.SubscriptionStatusResponse;
import com.zentafen.android.networklib.model.response.MyFeaturesResult;
import com.zentafen.android.networklib.model.response.WrappedItemsResponse;
import com.zentafen.android.networklib.model.ProductOffer;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;

public class UpgradeVisibility {

    /**
     * Returns true only when the matched offer has an override rule total of 0 and its duration
     * number equals its duration balance. For example, num 3 with balance 3 gives a difference of
     * 0, so true; balance 1 gives 2, so false. A null response, null items or no match gives
     * false.
     */
    public static boolean hasNoRemainingQuota(WrappedItemsResponse productOffers) {
        boolean zeroQuota = false;

        if (productOffers != null && productOffers.getItems() != null) {

            //Find matched offer
            ProductOffer matchedOffer = findMatchingOffer(productOffers);

            //Check if there is remaining quota
            if (matchedOffer != null
                    && matchedOffer.getProduct().getOverrideRuleTotal() == 0
                    && matchedOffer.getDuration().getDurationNum() - matchedOffer.getDuration().getDurationBalance() == 0) {
                zeroQuota = true;
            }
        }

        return zeroQuota;
    }

    private static ProductOffer findMatchingOffer(WrappedItemsResponse productOffers) {
        ProductOffer matchedOffer = null;

        //Match the offer with the single product type 28 and purchase method 1
        for (ProductOffer productOffer : productOffers.getItems()) {
            // Picks the first offer with exactly one product type, equal to 28, and purchase
            // method 1. Any later matches are ignored.
            if (productOffer.getProduct().getProductTypes().size() == 1) {
                if (productOffer.getProduct().getProductTypes().get(0) == 28) {
                    if (productOffer.getProduct().getPurchaseMethod() == 1) {
                        matchedOffer = productOffer;
                        break;
                    }
                }
            }
        }
        return matchedOffer;
    }

    /**
     * Defaults to true, so non-regional sites always show the upgrade.
     */
    public static boolean shouldShowUpgrade() {

        boolean showUpgrade = true;

        if (FeatureToggle.isAnyRegionalSite()) {

            MyFeaturesResult features = AppPreferences.getProfileFeatures();
            SubscriptionStatusResponse subscriptionStatus = AppPreferences.getSubscriptionStatus();
            WrappedItemsResponse productOffers = AppPreferences.getProductRates();

            boolean isValidSubscription = true;
            boolean subscriptionExpiredOrCancelled = false;

            // When both features and status are missing, no check runs and the result at the end
            // is true.
            if ((features != null) || (subscriptionStatus != null)) {

                //Features - Check for expired or auto renew cancelled
                if ((features != null) && (features.getExpired() || features.isAutoRenewCancelled())) {
                    isValidSubscription = false;
                    subscriptionExpiredOrCancelled = true;
                }

                // Each later check runs only while the subscription is still valid, so the first
                // failing check decides the flags.
                if ((subscriptionStatus != null) && (isValidSubscription)) {

                    //Subscription status - check for in-billing, grace period and status 8
                    if (subscriptionStatus.isInBilling()
                            || subscriptionStatus.isInGracePeriod()
                            || (subscriptionStatus.getStatus() == 8)) {
                        isValidSubscription = false;
                        subscriptionExpiredOrCancelled = true;
                    }
                }

                // A zero quota clears isValidSubscription but not subscriptionExpiredOrCancelled;
                // either flag alone makes the result true.
                if ((productOffers != null) && (isValidSubscription)) {

                    //A valid subscription is still treated as invalid when the matching
                    //product offer has no remaining quota.
                    if (hasNoRemainingQuota(productOffers)) {
                        isValidSubscription = false;
                    }
                }
            }
            // Trace: features present and not expired, with status in a grace period, sets both
            // flags, so the result is true. Features and status both fine but the matched offer
            // has zero quota gives true through !isValidSubscription.
            showUpgrade = (((features == null) && (subscriptionStatus == null))
                    || (subscriptionExpiredOrCancelled) || (!isValidSubscription));
        }
        return showUpgrade;
    }

    /**
     * Exact inverse of shouldShowUpgrade, including true-to-false on non-regional sites.
     */
    public static boolean shouldHideUpgrade() {
        return (!shouldShowUpgrade());
    }

    /**
     * True only on a regional site for a non-premium user.
     */
    public static boolean isNonPremiumFeatureEnabled() {
        return (FeatureToggle.isAnyRegionalSite() && !CurrentUser.isPremiumUser());
    }

    /**
     * True for premium users on a regional site whose subscription passes every check in
     * shouldShowUpgrade.
     */
    public static boolean isPremiumNoUpgrade() {
        return (FeatureToggle.isAnyRegionalSite() && CurrentUser.isPremiumUser()
                && shouldHideUpgrade());
    }

    /**
     * True for premium users on a regional site when any check in shouldShowUpgrade fails.
     */
    public static boolean isPremiumWithUpgrade() {
        return (FeatureToggle.isAnyRegionalSite() && CurrentUser.isPremiumUser()
                && shouldShowUpgrade());
    }
}
