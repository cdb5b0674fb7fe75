package com.zentafen.matchlocal.events;

/**
 * Removes a member who favorited the current member from the list.
 */
public class DeleteFavoriteReceivedRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final long memberId;

    public DeleteFavoriteReceivedRequestEvent(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}
