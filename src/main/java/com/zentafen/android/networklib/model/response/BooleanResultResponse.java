/*
 * Reads the Payload key as a primitive boolean, exposed through getPayloadFlag; an absent key
 * reads as false.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class BooleanResultResponse extends BaseResponse {

    @SerializedName("Payload")
    private boolean payload;

    public boolean getPayloadFlag(){
        return payload;
    }
}
