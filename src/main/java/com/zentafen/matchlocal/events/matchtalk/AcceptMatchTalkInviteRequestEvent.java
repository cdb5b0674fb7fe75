package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Accepts the phone call invite of the member userId.
 */
public class AcceptMatchTalkInviteRequestEvent extends MatchRequestEvent<AcceptMatchTalkInviteResponseEvent> {
    private final String userId;

    public AcceptMatchTalkInviteRequestEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
