/*
 * Posts an AnalyticsEvent as the body and sends accessToken as the Authorization header exactly as
 * given. The reply is read as a String.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.AnalyticsEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EventTrackingApi {

    @POST("/api/applicationeventtracking")
    Call<String> postEventTracking(@Body AnalyticsEvent analyticsEvent,
                                  @Header("Authorization") String accessToken);
}
