/*
 * Sets a new password with a PUT: authHeader becomes the Authorization header as given, and
 * newPassword and siteCode go in the form body.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface PasswordApi {

    @PUT("/api/auth")
    @FormUrlEncoded
    Call<Object> updatePassword(@Header("Authorization") String authHeader, @Field("newPassword") String newPassword,
                               @Field("sitecode") int siteCode);
}
