/*
 * Posts a DeviceInfo as the request body, serialized by the configured converter, and leaves the
 * reply untyped.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.DeviceInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceTrackingApi {

    @POST("/api/devicetracking")
    Call<Object> postDevice(@Body DeviceInfo deviceInfo);
}
