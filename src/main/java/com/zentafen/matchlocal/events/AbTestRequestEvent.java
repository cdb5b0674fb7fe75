package com.zentafen.matchlocal.events;

/**
 * Fetches the A/B tests the member takes part in.
 */
public class AbTestRequestEvent extends MatchRequestEvent<ABTestResponseEvent> {
    public AbTestRequestEvent() {
    }
}
