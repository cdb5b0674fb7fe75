/*
 * Pairs a boolean "Payload" with "ErrorText". getPayload boxes the primitive, so it never returns
 * null and yields false for an absent key.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class ValidationResult extends MatchResult {
    @SerializedName("ErrorText")
    private String errorText;
    @SerializedName("Payload")
    private boolean payload;

    public Boolean getPayload() {
        return Boolean.valueOf(this.payload);
    }

    public String getErrorText() {
        return this.errorText;
    }
}
