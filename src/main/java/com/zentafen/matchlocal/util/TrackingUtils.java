package com.zentafen.matchlocal.util;

/**
 * Short forms of the TrackingManager calls.
 */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    public static void trackEvent(String eventName) {
        TrackingManager.trackEvent(eventName);
    }

    public static void trackUserAction(String actionName) {
        TrackingManager.trackAction(actionName);
    }
}
