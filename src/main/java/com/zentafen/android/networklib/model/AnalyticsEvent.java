/*
 * Builds the body of an analytics event for Gson, using capitalized JSON keys. A caller creates it
 * from a DeviceIds object, or from an Android id and app version. The caller then fills the event
 * type, user, advertiser, user agent and tracking arguments through setters before serializing it.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class AnalyticsEvent {

    @SuppressWarnings("NullableProblems")
    @SerializedName("VendorId")
    private String vendorId;

    @SuppressWarnings("NullableProblems")
    @SerializedName("EventType")
    private String eventType;

    @SuppressWarnings("NullableProblems")
    @SerializedName("AdvertiserId")
    private String advertiserId;

    @SuppressWarnings("NullableProblems")
    @SerializedName("UserId")
    private String userId;

    @SuppressWarnings("NullableProblems")
    @SerializedName("EventArguments")
    private NotificationTrackingRequest eventArguments;

    @SuppressWarnings("NullableProblems")
    @SerializedName("DeviceAttributes")
    private DeviceIds deviceAttributes;

    @SuppressWarnings("NullableProblems")
    @SerializedName("UserAgent")
    private String userAgent;

    public AnalyticsEvent(DeviceIds DeviceIds) {
        deviceAttributes = DeviceIds;
    }

    /**
     * Uses the Android id twice: once inside the DeviceIds attributes and again as the vendor id.
     */
    public AnalyticsEvent(String androidId, String appVersion) {
        this(new DeviceIds(androidId, appVersion));
        setVendorId(androidId);
    }

    /**
     * A null argument is ignored, so any earlier arguments stay in place rather than being
     * cleared.
     */
    public void setEventArguments(final NotificationTrackingRequest eventArguments) {
        if (eventArguments != null) {
            this.eventArguments = eventArguments;
        }
    }

    public void setAdvertiserId(final String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setEventType(final String eventType) {
        this.eventType = eventType;
    }

    public void setVendorId(final String vendorId) {
        this.vendorId = vendorId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setUserAgent(final String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Zero is treated as no user, and the existing id is left as it was; any other value, for
     * example 42, is stored as the string "42".
     */
    public void setUserIdInt(final int userId) {
        if (userId != 0) {
            setUserId(String.valueOf(userId));
        }
    }
}
