/*
 * Retrofit service that POSTs an ImpressionLog body to the search impressions endpoint, with no
 * response body read.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.ImpressionLog;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchImpressionApi {
    @POST("api/track/search/impressions")
    Call<Void> trackSearchImpressions(
            @Body ImpressionLog impressionLog
    );
}
