package com.zentafen.matchlocal.events;

/**
 * Adds an interest to the member's profile.
 */
public class AddInterestRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final String interestId;

    public AddInterestRequestEvent(String interestId) {
        this.interestId = interestId;
    }

    public String getInterestId() {
        return interestId;
    }
}
