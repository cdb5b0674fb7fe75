package com.zentafen.matchlocal.events;

/**
 * Fetches the member's subscription status.
 */
public class SubscriptionStatusRequestEvent extends MatchRequestEvent<SubscriptionStatusResponseEvent> {
    public SubscriptionStatusRequestEvent() {
    }
}
