/*
 * Request body that sends one userId string under the JSON key userId.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class UserIdRequest {
    @SerializedName("userId")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
