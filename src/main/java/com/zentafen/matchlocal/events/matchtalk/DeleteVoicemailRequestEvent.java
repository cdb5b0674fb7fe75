package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Deletes a voicemail.
 */
public class DeleteVoicemailRequestEvent extends MatchRequestEvent<DeleteVoicemailResponseEvent> {
    private final long voicemailId;

    public DeleteVoicemailRequestEvent(long voicemailId) {
        this.voicemailId = voicemailId;
    }

    public long getVoicemailId() {
        return voicemailId;
    }
}
