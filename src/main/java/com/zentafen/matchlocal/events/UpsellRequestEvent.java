package com.zentafen.matchlocal.events;

/**
 * Fetches the renewal upsell offer.
 */
public class UpsellRequestEvent extends MatchRequestEvent<UpsellResponseEvent> {
    public UpsellRequestEvent() {
    }
}
