package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Fetches up to maxResults voicemails.
 */
public class GetVoicemailsRequestEvent extends MatchRequestEvent<GetVoicemailsResponseEvent> {
    private final int maxResults;

    public GetVoicemailsRequestEvent(int maxResults) {
        this.maxResults = maxResults;
    }

    public int getMaxResults() {
        return maxResults;
    }
}
