/*
 * Retrofit service that provisions a user by POSTing a UsernameRequest as the request body through
 * the Retrofit converter; the response is left untyped.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.UsernameRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LatamUserApi {
    @POST("api/users/provisionlatamuser")
    Call<Object> provisionLatamUser(
            @Body UsernameRequest usernameRequest
    );
}
