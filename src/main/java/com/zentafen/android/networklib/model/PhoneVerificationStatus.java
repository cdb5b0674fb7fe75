/*
 * Reads an integer verification status type from either the lower or the upper camel case key.
 * When writing, Gson uses phoneNumberVerificationStatusType.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class PhoneVerificationStatus {

    @SerializedName(value = "phoneNumberVerificationStatusType", alternate = "PhoneNumberVerificationStatusType")
    private int verificationStatusType;

    public PhoneVerificationStatus() {
    }

    public int getVerificationStatusType() {
        return verificationStatusType;
    }
}
