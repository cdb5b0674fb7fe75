package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Invites the member userId to a phone call connection.
 */
public class RequestMatchTalkInviteRequestEvent extends MatchRequestEvent<RequestMatchTalkInviteResponseEvent> {
    private final String userId;

    public RequestMatchTalkInviteRequestEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
