/*
 * Receives a token string from the JSON key Token; getToken returns null when that key is absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SuppressWarnings("NullableProblems")
    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
