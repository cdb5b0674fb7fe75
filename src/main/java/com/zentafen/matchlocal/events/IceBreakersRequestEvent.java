package com.zentafen.matchlocal.events;

/**
 * Fetches the ice breaker prompts.
 */
public class IceBreakersRequestEvent extends MatchRequestEvent<IceBreakersResponseEvent> {
    public IceBreakersRequestEvent() {
    }
}
