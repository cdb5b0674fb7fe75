/*
 * Reply event for a mark-as-read request, with nothing beyond ResponseEvent.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.ResponseEvent;

public class MarkAsReadResponseEvent extends ResponseEvent {

    public MarkAsReadResponseEvent() {
        super();
    }
}
