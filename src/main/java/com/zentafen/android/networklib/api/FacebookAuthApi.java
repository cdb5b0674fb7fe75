/*
 * Sends data as one query value, which Retrofit percent-encodes because encoded is false, and
 * parses the reply into PayloadObjectResult.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.PayloadObjectResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FacebookAuthApi {

    @GET("/rest/facebookauth/logpagecode=false/sitecode={sitecode}")
    Call<PayloadObjectResult> getFacebookAuth(@Query(value = "data", encoded = false) String data);
}
