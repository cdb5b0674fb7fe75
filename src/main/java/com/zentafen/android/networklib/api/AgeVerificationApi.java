/*
 * Retrofit service declaring a single parameterless GET whose reply is deserialized into an
 * AgeVerificationResponse.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.AgeVerificationResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AgeVerificationApi {

    @GET("/api/my/verification/age")
    Call<AgeVerificationResponse> getAgeVerification();
}
