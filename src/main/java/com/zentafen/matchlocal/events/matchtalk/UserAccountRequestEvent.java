package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Fetches the member's phone verification status.
 */
public class UserAccountRequestEvent extends MatchRequestEvent<UserAccountResponseEvent> {
    public UserAccountRequestEvent() {
    }
}
