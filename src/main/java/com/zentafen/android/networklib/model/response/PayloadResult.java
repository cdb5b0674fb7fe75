/*
 * Reads "Payload" as a UserAccount, mapped the same way as PayloadObjectResult and null when
 * absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.UserAccount;

public class PayloadResult extends MatchResult {
    @SerializedName("Payload")
    private UserAccount payload;

    public UserAccount getPayload() {
        return this.payload;
    }
}
