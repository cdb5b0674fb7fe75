/*
 * Request event for a mixer pass in which only the member id comes from the caller.
 */
package com.zentafen.matchlocal.events;

public class MixerPassRequestEvent extends RequestEvent<MixerPassResponseEvent> {

    private int mixerType;

    private String memberId;

    private int count;

    public MixerPassRequestEvent(String memberId) {
        // The constructor fixes the type at 2 and the count at 5. No setters exist, so every
        // instance carries those values.
        this.mixerType = 2;
        this.memberId = memberId;
        this.count = 5;
    }

    public int getMixerType() {
        return mixerType;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getCount() {
        return count;
    }

}
