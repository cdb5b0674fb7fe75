/*
 * Request event that carries a member id string, fixed at construction, typed to a
 * MoreLikeThisResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class MoreLikeThisRequestEvent extends RequestEvent<MoreLikeThisResponseEvent> {

    private final String memberId;

    public MoreLikeThisRequestEvent(String memberId) {
        this.memberId = memberId;
    }


    public String getMemberId() {
        return memberId;
    }

}
