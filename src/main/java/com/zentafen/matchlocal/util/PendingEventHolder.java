package com.zentafen.matchlocal.util;

import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a single tracking event that is posted only if it is flushed within ten seconds of
 * being stored.
 */
public final class PendingEventHolder {

    public static final String TAG = PendingEventHolder.class.getSimpleName();

    private static final long TIMEOUT_MILLIS = 1000 * 10;

    private static ApplicationEventTrackingRequestEvent pendingEvent;
    private static long pendingTimestamp;

    private PendingEventHolder() {
        // prevent instantiation
    }

    /**
     * A newer event replaces any pending one and restarts the ten-second window.
     */
    public static void setPendingEvent(ApplicationEventTrackingRequestEvent event) {
        pendingEvent = event;
        pendingTimestamp = System.currentTimeMillis();
    }

    public static void flushPendingEvent() {
        long now = System.currentTimeMillis();

        // If stored at t, a flush up to t+10000 ms posts the event, and a flush at t+10001 drops
        // it. The holder is cleared either way, so each event is posted at most once.
        if (pendingEvent != null && now <= pendingTimestamp + TIMEOUT_MILLIS) {
            EventBus.getDefault().post(pendingEvent);
        }

        pendingEvent = null;
        pendingTimestamp = 0;
    }
}
