/*
 * Fetches interaction counts. appVersion is sent as the text of the Accept-Version header, and
 * each entry of queryMap becomes its own query parameter, so the caller's map sets the whole query
 * string.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.interactions.InteractionsResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface InteractionCountsApi {

    @GET("/api/interactions/counts")
    Call<InteractionsResult> getInteractionCounts(@Header("Accept-Version") int appVersion,
                                                 @QueryMap Map<String, String> queryMap);
}
