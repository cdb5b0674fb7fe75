/*
 * Carries a username serialized under the username key; it is set only through the constructor.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class UsernameRequest extends BaseResponse {

    @SerializedName("username")
    private String username;

    public UsernameRequest(String username) {
        this.username = username;
    }

}
