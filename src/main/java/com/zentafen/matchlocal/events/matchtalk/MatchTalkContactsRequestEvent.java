package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Fetches the member's phone call contacts.
 */
public class MatchTalkContactsRequestEvent extends MatchRequestEvent<MatchTalkContactsResponseEvent> {
    public MatchTalkContactsRequestEvent() {
    }
}
