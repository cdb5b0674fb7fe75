/*
 * Maps a response whose "Payload" JSON key is a boolean, alongside the inherited error field.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class BooleanResult extends MatchResult {
    @SerializedName("Payload")
    private boolean payload;

    public boolean getPayload() {
        return this.payload;
    }
}
