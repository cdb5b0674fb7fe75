package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Fetches the phone call connections with the given status type (2 pending).
 */
public class MatchTalkPendingRequestEvent extends MatchRequestEvent<MatchTalkPendingResponseEvent> {
    private final int type;

    public MatchTalkPendingRequestEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
