/*
 * Fetches the favorite list with a parameterless GET and returns it without a typed model.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FavoriteListApi {

    @GET("/rest/favorite/sitecode={sitecode}")
    Call<Object> getFavorites();
}
