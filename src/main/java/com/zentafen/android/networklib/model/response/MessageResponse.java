/*
 * Reads a single message string from the response; it is null when the key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends BaseResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return this.message;
    }

}
