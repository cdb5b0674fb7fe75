/*
 * Request event that carries a mixer id and a member id, both strings, typed to a
 * MixerLikeResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class MixerLikeRequestEvent extends RequestEvent<MixerLikeResponseEvent> {

    private final String mixerId;

    private final String memberId;

    private final int count;

    public MixerLikeRequestEvent(String mixerId, String memberId) {
        this.mixerId = mixerId;
        this.memberId = memberId;
        // The count is always 5: the constructor fixes it and there is no setter.
        count = 5;
    }

    public String getMixerId() {
        return mixerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getCount() {
        return count;
    }

}
