/*
 * Request event that carries one member id and is typed so its reply is a
 * DeleteInterestedInMeReceivedResponseEvent. The id is fixed when the event is built.
 */
package com.zentafen.matchlocal.events;

public class DeleteInterestedInMeReceivedRequestEvent extends RequestEvent<DeleteInterestedInMeReceivedResponseEvent> {
    private final long memberId;  // memberId from interested in me

    public DeleteInterestedInMeReceivedRequestEvent(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}
