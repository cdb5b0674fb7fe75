package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.android.networklib.model.response.ObjectItemsResult;
import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to GetMatchTalkInviteStatusRequestEvent.
 */
public class GetMatchTalkInviteStatusResponseEvent extends ResponseEvent {
    @Override
    public ObjectItemsResult getResult() {
        return (ObjectItemsResult) super.getResult();
    }
}
