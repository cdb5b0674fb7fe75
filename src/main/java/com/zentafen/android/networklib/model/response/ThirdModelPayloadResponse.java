/*
 * Reads a NotificationSettings object from Payload; it differs from ModelPayloadResponse only in
 * the payload type, and getPayload returns null when the key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.NotificationSettings;

public class ThirdModelPayloadResponse extends BaseResponse {

    @SerializedName("Payload")
    private NotificationSettings payload;

    public NotificationSettings getPayload() {
        return this.payload;
    }
}
