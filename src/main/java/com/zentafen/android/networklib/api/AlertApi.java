/*
 * Retrofit service that saves alert preferences with one form POST. The email and sms choices are
 * sent as integers, together with the mobile number.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.ThirdModelPayloadResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AlertApi {
    @FormUrlEncoded
    @POST("/rest/alert")
    Call<ThirdModelPayloadResponse> updateAlerts(
            @Field("email") int email,
            @Field("sms") int sms,
            @Field("mobileno") String mobileno
    );
}
