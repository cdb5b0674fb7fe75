/*
 * Reads a boolean from the Payload key; an absent key yields false, which cannot be told apart
 * from an explicit false.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class BooleanPayloadResponse extends BaseResponse {

    @SerializedName("Payload")
    private boolean payload;

    public boolean getPayloadFlag(){
        return payload;
    }
}
