/*
 * Request event that carries one member id and is typed so its reply is a
 * DeleteInterestedInMeSentResponseEvent. The id is fixed when the event is built.
 */
package com.zentafen.matchlocal.events;

public class DeleteInterestedInMeSentRequestEvent extends RequestEvent<DeleteInterestedInMeSentResponseEvent> {
    private final long memberId;  // memberId from interested in me

    public DeleteInterestedInMeSentRequestEvent(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}
