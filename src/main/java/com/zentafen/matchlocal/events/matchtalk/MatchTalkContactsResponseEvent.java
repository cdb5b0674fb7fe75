package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.android.networklib.model.response.MatchTalkConnectionsResult;
import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to MatchTalkContactsRequestEvent.
 */
public class MatchTalkContactsResponseEvent extends ResponseEvent {
    @Override
    public MatchTalkConnectionsResult getResult() {
        return (MatchTalkConnectionsResult) super.getResult();
    }
}
