package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Marks a voicemail as listened to.
 */
public class MarkVoicemailAsListenedRequestEvent extends MatchRequestEvent<MarkVoicemailAsListenedResponseEvent> {
    private final long voicemailId;

    public MarkVoicemailAsListenedRequestEvent(long voicemailId) {
        this.voicemailId = voicemailId;
    }

    public long getVoicemailId() {
        return voicemailId;
    }
}
