/*
 * Reads a UserAccount object from the Payload key; getPayload returns it as parsed, or null when
 * the key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.UserAccount;

public class OtherModelPayloadResponse extends BaseResponse {

    @SerializedName("Payload")
    private UserAccount payload;

    public UserAccount getPayload() {
        return this.payload;
    }

}
