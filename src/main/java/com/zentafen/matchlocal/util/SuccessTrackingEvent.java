package com.zentafen.matchlocal.util;

/**
 * Posted by TrackingManager when a subscription or upload success is tracked: the event name
 * without its leading underscore and the session prefix ("SC" plus the site code).
 */
public class SuccessTrackingEvent {

    private final String eventName;
    private final String sessionPrefix;

    public SuccessTrackingEvent(String eventName, String sessionPrefix) {
        this.eventName = eventName;
        this.sessionPrefix = sessionPrefix;
    }

    public String getEventName() {
        return eventName;
    }

    public String getSessionPrefix() {
        return sessionPrefix;
    }
}
