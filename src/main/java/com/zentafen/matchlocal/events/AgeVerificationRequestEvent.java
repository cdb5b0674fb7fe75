package com.zentafen.matchlocal.events;

/**
 * Asks whether the member's age is verified.
 */
public class AgeVerificationRequestEvent extends MatchRequestEvent<AgeVerificationResponseEvent> {
    public AgeVerificationRequestEvent() {
    }
}
