package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * The response for the Message Post response event
 */
public class MessagePostResponseEvent extends ResponseEvent {

    /**
     * Adds nothing beyond the base response event.
     */
    public MessagePostResponseEvent() {
        super();
    }
}
