/*
 * Posts latitude and longitude as form fields. Both are strings, so the caller sets their decimal
 * format; the reply is untyped.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationApi {

    @POST("/rest/location")
    @FormUrlEncoded
    Call<Object> postLocation(@Field("latitude") String latitude, @Field("longitude") String longitude);
}
