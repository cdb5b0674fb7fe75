/*
 * Carries an interest type, a recipient user id and a feature origin for Gson, written under keys
 * that match the field names. The values are fixed at construction and have no getters.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class InterestRequest {

    @SerializedName("interestType")
    private int interestType;

    @SerializedName("recipientUserId")
    private String recipientUserId;

    @SerializedName("featureOrigin")
    private int featureOrigin;


    public InterestRequest(int interestType, String recipientUserId, int featureOrigin) {
        this.interestType = interestType;
        this.recipientUserId = recipientUserId;
        this.featureOrigin = featureOrigin;
    }
}
