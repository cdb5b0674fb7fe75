package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Removes the phone call connection with the member userId.
 */
public class DeleteMatchTalkConnectionRequestEvent extends MatchRequestEvent<DeleteMatchTalkConnectionResponseEvent> {
    private final String userId;

    public DeleteMatchTalkConnectionRequestEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
