package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.android.networklib.model.VoicemailMessage;
import com.zentafen.android.networklib.model.response.FeedResult;
import com.zentafen.matchlocal.events.ResponseEvent;
import java.util.ArrayList;

/**
 * Answer to GetVoicemailsRequestEvent.
 */
public class GetVoicemailsResponseEvent extends ResponseEvent {
    /**
     * Null without a body.
     */
    public ArrayList<VoicemailMessage> getVoicemails() {
        FeedResult result = getResponse() != null ? (FeedResult) getResponse().body() : null;
        return result != null ? result.getItems() : null;
    }
}
