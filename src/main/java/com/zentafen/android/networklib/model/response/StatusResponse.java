/*
 * Reads a boolean from Payload and exposes it as getStatus; a missing key reads as false.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse extends BaseResponse {

    @SerializedName("Payload")
    private boolean payload;

    public boolean getStatus() {
        return this.payload;
    }

}
