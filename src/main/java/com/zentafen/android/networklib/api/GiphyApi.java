/*
 * Searches GIFs: the search text and key go out as the q and api_key query parameters, and the
 * reply parses into GiphyResult.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.giphy.GiphyResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiphyApi {
    @GET("/v1/gifs/search")
    Call<GiphyResult> searchGifs(@Query("q") String query, @Query("api_key") String apiKey);
}
