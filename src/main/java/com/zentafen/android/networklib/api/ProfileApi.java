/*
 * Retrofit service that fetches a profile by site code, with the options map added to the request
 * as query parameters.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.ViewedMeResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProfileApi {

    @GET("/rest/profile/sitecode={sitecode}")
    Call<ViewedMeResult> getProfileBySiteCode(@QueryMap Map<String,String> options);

}
