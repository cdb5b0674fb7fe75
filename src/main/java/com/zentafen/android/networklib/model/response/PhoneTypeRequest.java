/*
 * Carries a phone number and an int type, serialized under phoneNumber and type; the values are
 * set only through the constructor, since there are no setters or getters.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class PhoneTypeRequest extends BaseResponse {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("type")
    private int type;

    public PhoneTypeRequest(String phoneNumber, int type) {
        this.phoneNumber = phoneNumber;
        this.type = type;
    }
}
