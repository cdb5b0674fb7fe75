package com.zentafen.matchlocal.events;

/**
 * Fetches the discount offer for the member.
 */
public class SubscriptionDiscountRequestEvent extends MatchRequestEvent<SubscriptionDiscountResponseEvent> {
    public SubscriptionDiscountRequestEvent() {
    }
}
