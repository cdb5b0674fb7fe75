/*
 * Reads the isAgeVerified flag from a response; a missing key leaves it false.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class AgeVerificationResponse extends BaseResponse {

    @SerializedName("isAgeVerified")
    private boolean isAgeVerified;

    public boolean isAgeVerified() {
        return this.isAgeVerified;
    }

}
