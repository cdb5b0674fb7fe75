package com.zentafen.matchlocal.events;

public class PhotoStreamRequestEvent extends RequestEvent<PhotoStreamResponseEvent> {

    /**
     * Set only by the constructor.
     */
    private int memberId;

    public PhotoStreamRequestEvent(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

}
