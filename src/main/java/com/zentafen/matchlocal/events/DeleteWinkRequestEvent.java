/*
 * Request event that carries one wink id, fixed at construction, and is typed to a
 * DeleteWinkResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class DeleteWinkRequestEvent extends RequestEvent<DeleteWinkResponseEvent> {

    private final long winkId;

    public DeleteWinkRequestEvent(long winkId) {
        this.winkId = winkId;
    }

    public long getWinkId() {
        return winkId;
    }
}
