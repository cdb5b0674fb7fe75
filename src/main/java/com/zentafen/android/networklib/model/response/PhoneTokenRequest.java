/*
 * Carries a phone number and a token, serialized under the keys phoneNumber and token; with no
 * getters or setters, the values are set only by the constructor.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class PhoneTokenRequest{

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("token")
    private String token;

    public PhoneTokenRequest(String phoneNumber, String token) {
        this.phoneNumber = phoneNumber;
        this.token = token;
    }

}
