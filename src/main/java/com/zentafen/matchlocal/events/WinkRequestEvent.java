/*
 * Carries a target id and a message, both fixed at construction and stored as given;
 * WinkResponseEvent reads the message back through its request.
 */
package com.zentafen.matchlocal.events;

public class WinkRequestEvent extends MatchRequestEvent<WinkResponseEvent> {

    private final int targetId;

    private final String message;

    public WinkRequestEvent(int targetId, String message) {
        this.targetId = targetId;
        this.message = message;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getMessage() {
        return message;
    }
}
