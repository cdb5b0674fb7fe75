/*
 * Maps a UserAccount object from the "Payload" key, which is null if the key is missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.UserAccount;

public class PayloadObjectResult extends MatchResult {
    @SerializedName("Payload")
    private UserAccount payload;

    public UserAccount getPayload() {
        return this.payload;
    }
}
