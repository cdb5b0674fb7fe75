package com.zentafen.matchlocal.events;

/**
 * The coaching status shown by the search screen's status view and button.
 */
public class CoachingStatusUpdateEvent {
    private final int status;

    public CoachingStatusUpdateEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
