/*
 * Retrofit service with one GET that fetches the A/B test list.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.AbTestListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AbTestApi {

    @GET("/rest/abtest")
    Call<AbTestListResponse> getAbTest();
}
