/*
 * Posts an EventQuery body to the visit tracking endpoint and reads the reply as a String. Unlike
 * postEventTracking, this method passes no Authorization header.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.EventQuery;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VisitTrackingApi {

    @POST("/api/applicationvisittracking")
    Call<String> postVisitTracking(@Body EventQuery eventQuery);
}
