/*
 * Retrofit service that records screen views and later updates them with events. It sends
 * form-encoded fields and passes the session in the Authorization header.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ActivityTrackingApi {
    /**
     * Creates an activity record for a viewed screen; the response body is read as a String.
     */
    @FormUrlEncoded
    @POST("api/track/user/activity")
    Call<String> postUserActivity(
            @Field("viewName") String viewName,
            @Field("viewId") String viewId,
            @Field("viewDt") String viewDt,
            @Field("sequence") int sequence,
            @Header("Authorization") String sessionID
    );

    /**
     * Same path as the POST but with PUT, sending event fields for an existing view id; no
     * response body is parsed.
     */
    @FormUrlEncoded
    @PUT("api/track/user/activity")
    Call<Void> updateUserActivity(
            @Field("eventId") String eventId,
            @Field("viewId") String viewId,
            @Field("eventName") String eventName,
            @Field("eventDt") String eventDt,
            @Field("sequence") int sequence,
            @Field("eventType") int eventType,
            @Header("Authorization") String sessionID
    );
}
