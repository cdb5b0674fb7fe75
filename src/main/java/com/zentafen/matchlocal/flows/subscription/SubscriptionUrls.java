/*
 * Builds the subscription or platinum page URL for a site code by filling a format template with
 * the user's token argument. Templates are keyed by site code in two SparseArrays, which the
 * static block fills once. Templates that begin with %s take AppEnvironment's base URL first and
 * then the token.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.util.SparseArray;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.AppEnvironment;

final class SubscriptionUrls {

    private static final String SUBSCRIBE_DE = "https://intl2.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=%s";

    private static final String SUBSCRIBE_JP = "https://jp.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=%s";

    private static final String SUBSCRIBE_EN_CA = "https://ca.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=%s";

    private static final String SUBSCRIBE_FR_FR = "https://intl5.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=%s";

    private static final String SUBSCRIBE_IT = "https://intl6.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=%s";

    // Formatted with the base URL first, then the token
    private static final String SUBSCRIBE_PT_BR = "%supgrade/mobile/?lid=2&wt.ac=header&MobileToken=%s";

    private static final String PLATINUM_PT_BR = "%supgrade/platinum/?lid=2&wt.ac=header&MobileToken=%s";

    /**
     * Keyed by site code. Only codes 2, 3, 4, 5, 6 and 8 have subscription entries, and the
     * platinum map holds only code 8.
     */
    private static final SparseArray<String> subscriptionPageUrls = new SparseArray<String>();
    private static final SparseArray<String> platinumPageUrls = new SparseArray<String>();

    static {
        subscriptionPageUrls.put(2, SUBSCRIBE_DE);
        subscriptionPageUrls.put(3, SUBSCRIBE_JP);
        subscriptionPageUrls.put(4, SUBSCRIBE_EN_CA);
        subscriptionPageUrls.put(5, SUBSCRIBE_FR_FR);
        subscriptionPageUrls.put(6, SUBSCRIBE_IT);
        subscriptionPageUrls.put(8, SUBSCRIBE_PT_BR);

        platinumPageUrls.put(8, PLATINUM_PT_BR);
    }

    /**
     * userPhoto fills the MobileToken slot. For example, on a regional site code 8's template
     * begins with %s, so it is formatted with the base URL and then userPhoto. Code 2's template
     * takes userPhoto alone.
     */
    public static String buildSubscriptionUrl(int siteCode, String userPhoto) {
        String url;
        // Only the templates that start with the base URL take it; the others have the token alone.
        if (FeatureToggle.isAnyRegionalSite() && subscriptionPageUrls.get(siteCode).startsWith("%s")) {
            String baseUrl = AppEnvironment.getBaseUrl();
            url = String.format(subscriptionPageUrls.get(siteCode), baseUrl, userPhoto);
        } else {
            url = String.format(subscriptionPageUrls.get(siteCode), userPhoto);
        }
        return url;
    }

    public static String buildPlatinumUrl(int siteCode, String userPhoto) {
        String url;
        // Chooses the two-argument form from the regional check alone, without looking at the
        // template prefix. The only platinum template, for code 8, expects the base URL and then
        // the token.
        if (FeatureToggle.isAnyRegionalSite()) {
            String baseUrl = AppEnvironment.getBaseUrl();
            url = String.format(platinumPageUrls.get(siteCode), baseUrl, userPhoto);
        } else {
            url = String.format(platinumPageUrls.get(siteCode), userPhoto);
        }
        return url;
    }
}
