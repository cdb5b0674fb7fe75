/*
 * Holds notification preferences parsed by Gson: email, SMS and Swarm flags, a mobile number, an
 * integer frequency, and whether the recipient is subscribed.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @SerializedName("Email")
    private boolean emailEnabled;
    @SerializedName("Sms")
    private boolean smsEnabled;
    @SerializedName("Swarm")
    private boolean swarmEnabled;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * Read from the key Freq. An absent key leaves 0, just as absent boolean keys leave false, so
     * callers cannot tell a missing value from a real zero or false.
     */
    @SerializedName("Freq")
    private int frequency;
    @SerializedName("RecipientSubscribedToSite")
    private boolean recipientSubscribed;

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isRecipientSubscribed() {
        return recipientSubscribed;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public boolean isSwarmEnabled() {
        return swarmEnabled;
    }

}
