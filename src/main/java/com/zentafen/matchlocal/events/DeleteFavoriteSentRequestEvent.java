package com.zentafen.matchlocal.events;

/**
 * Removes a member from the current member's favorites.
 */
public class DeleteFavoriteSentRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final long memberId;

    public DeleteFavoriteSentRequestEvent(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}
