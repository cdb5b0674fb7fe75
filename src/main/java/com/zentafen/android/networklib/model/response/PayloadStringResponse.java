/*
 * Reads an AuthToken from Payload and exposes only its token string.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.AuthToken;

public class PayloadStringResponse extends BaseResponse {

    @SerializedName("Payload")
    private AuthToken payload;

    /**
     * Returns an empty string instead of null when no payload was parsed.
     */
    public String getValue() {
        return this.payload != null ? this.payload.getToken() : "";
    }

}
