/*
 * Request event that pairs two int member ids, one for the member and one for the target, typed to
 * a MissedConnectionResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class MissedConnectionRequestEvent extends RequestEvent<MissedConnectionResponseEvent> {


    private int memberId;

    private int targetMemberId;

    public MissedConnectionRequestEvent(int memberId, int targetMemberId) {
        this.memberId = memberId;
        this.targetMemberId = targetMemberId;

    }

    public int getMemberId() {
        return memberId;
    }

    public int getTargetMemberId() {
        return targetMemberId;
    }
}
