/*
 * Request body for tracking a notification event, filled through setters and serialized by Gson
 * under the key given on each field. It has no getters, so the values only leave through
 * serialization. A setter that is never called leaves null for strings and 0 for numbers.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class NotificationTrackingRequest {

    /**
     * Sent as an int here, whereas UserIdRequest sends its userId as a String.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("notificationTypeName")
    private String notificationTypeName;
    @SerializedName("notificationId")
    private String notificationId;
    @SerializedName("bannerId")
    private String bannerId;
    @SerializedName("rating")
    private int rating;
    @SerializedName("trackingId")
    private String trackingId;
    @SerializedName("deeplink")
    private String deeplink;

    /**
     * These two keys begin with capitals, unlike the others, and the JSON names must keep that
     * exact case.
     */
    @SerializedName("ISOCurrencyCode")
    private String isoCurrencyCode;
    /**
     * Held as a double, unlike the float amounts in the price models.
     */
    @SerializedName("SalesAmountInclTax")
    private double salesAmountInclTax;

    public void setNotificationTypeName(String notificationTypeName) {
        this.notificationTypeName = notificationTypeName;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setSalesAmountInclTax(double salesAmountInclTax) {
        this.salesAmountInclTax = salesAmountInclTax;
    }

    public void setIsoCurrencyCode(String isoCurrencyCode) {
        this.isoCurrencyCode = isoCurrencyCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
