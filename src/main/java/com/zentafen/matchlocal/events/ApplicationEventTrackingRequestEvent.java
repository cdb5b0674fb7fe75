package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.AnalyticsEvent;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;

/**
 * Records an app event (key, e.g. "_Install") with its notification payload. The tracker builds
 * the metadata that is sent.
 */
public class ApplicationEventTrackingRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final String key;
    private NotificationTrackingRequest payload;
    private AnalyticsEvent metadata;

    public ApplicationEventTrackingRequestEvent(String key) {
        this(key, null);
    }

    public ApplicationEventTrackingRequestEvent(String key, NotificationTrackingRequest payload) {
        this.key = key;
        this.payload = payload;
    }

    public String getKey() {
        return key;
    }

    public String getTrackingCode() {
        return key;
    }

    public NotificationTrackingRequest getPayload() {
        return payload;
    }

    public void setPayload(NotificationTrackingRequest payload) {
        this.payload = payload;
    }

    public void setNotificationTrackingRequest(NotificationTrackingRequest payload) {
        this.payload = payload;
    }

    public AnalyticsEvent getMetadata() {
        return metadata;
    }

    public void setMetadata(AnalyticsEvent metadata) {
        this.metadata = metadata;
    }

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}
