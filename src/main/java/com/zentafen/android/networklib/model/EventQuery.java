/*
 * Builds a query for events over a date range, which Gson serializes with the keys VendorId,
 * StartDt, EndDt, EventType, AuthToken and AdvertiserId. All fields start null and are filled
 * through setters, which store values as given with no checks.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class EventQuery {

    @SuppressWarnings("NullableProblems")
    @SerializedName("VendorId")
    private String vendorId;

    /**
     * Dates are kept as plain strings, so their format is whatever the caller passes. Nothing here
     * checks that the start comes before the end.
     */
    @SuppressWarnings("NullableProblems")
    @SerializedName("StartDt")
    private String startDate;

    @SuppressWarnings("NullableProblems")
    @SerializedName("EndDt")
    private String endDate;

    @SuppressWarnings("NullableProblems")
    @SerializedName("EventType")
    private String eventType;

    @SuppressWarnings("NullableProblems")
    @SerializedName("AuthToken")
    private String authToken;

    @SuppressWarnings("NullableProblems")
    @SerializedName("AdvertiserId")
    private String advertiserId;

    public EventQuery() {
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

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }
}
