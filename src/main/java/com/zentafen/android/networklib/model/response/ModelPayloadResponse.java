/*
 * Reads a single NotificationSettings2 object from the Payload key; getPayload returns null when
 * the key is missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.NotificationSettings2;

public class ModelPayloadResponse extends BaseResponse {

    @SerializedName("Payload")
    private NotificationSettings2 payload;

    public NotificationSettings2 getPayload() {
        return this.payload;
    }
}
