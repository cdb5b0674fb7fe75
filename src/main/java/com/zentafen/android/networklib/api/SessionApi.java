/*
 * Retrofit service that creates a session with a form POST. It sends the session id and token in
 * the Authorization header and device, app and tracking details as form fields.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.PayloadStringResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SessionApi {
    @FormUrlEncoded
    @POST("/rest/session/sitecode={sitecode}")
    Call<PayloadStringResponse> createSession(
            @Header("Authorization") String sessionIdAndToken,
            @Field("mobileid") String mobileId,
            @Field("deviceos") String deviceOS,
            @Field("appVersion") String appVersion,
            @Field("trackingId") String trackingId,
            @Field("bannerId") String bannerId
    );
}
