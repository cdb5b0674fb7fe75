package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to RequestMatchTalkInviteRequestEvent.
 */
public class RequestMatchTalkInviteResponseEvent extends ResponseEvent {
    private boolean handled = false;

    /**
     * Marks the answer as dealt with by a screen.
     */
    public void markHandled() {
        handled = true;
    }
}
