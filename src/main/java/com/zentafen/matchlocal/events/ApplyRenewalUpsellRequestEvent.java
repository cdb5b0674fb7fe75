package com.zentafen.matchlocal.events;

/**
 * Accepts the renewal upsell offer the member was shown.
 */
public class ApplyRenewalUpsellRequestEvent extends MatchRequestEvent<ApplyUpsellResponseEvent> {
    public ApplyRenewalUpsellRequestEvent() {
    }
}
