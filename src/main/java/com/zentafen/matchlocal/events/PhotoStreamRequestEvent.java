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

    /**
     * The photo stream is paged by the value the constructor takes: the home screen passes its page.
     */
    public int getPage() {
        return memberId;
    }
}
