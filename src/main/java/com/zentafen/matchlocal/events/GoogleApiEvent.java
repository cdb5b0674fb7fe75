package com.zentafen.matchlocal.events;

public class GoogleApiEvent {
    /**
     * Enum for event types
     */
    public enum EventType {
        INIT,
        LOCATION_UPDATE, // location update
        LOCATION_RECORD; // location record

        private EventType() {
        }
    }

    /**
     * Starts at INIT.
     */
    private EventType eventType = EventType.INIT;
}
