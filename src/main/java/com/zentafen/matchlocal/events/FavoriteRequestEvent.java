/*
 * Request event that names a member by int id, typed to a FavoriteResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class FavoriteRequestEvent extends RequestEvent<FavoriteResponseEvent> {
    private final int memberId;

    /**
     * Set from the constructor. No getter or other code in this class reads it.
     */
    private final String source;

    public FavoriteRequestEvent(int memberId, String source) {
        this.memberId = memberId;
        this.source = source;
    }

    public int getMemberId() {
        return memberId;
    }
}
