/*
 * Retrofit service for the top spot feature: reading and activating its status, listing
 * impressions, and listing subscribers.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.android.networklib.model.response.ItemsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TopSpotApi {

    @GET("/api/topspot/status")
    Call<ActivationInfo> getTopSpotStatus();

    /**
     * A POST to the same path as the status read activates the feature for the given site code,
     * sent as a form field.
     */
    @FormUrlEncoded
    @POST("/api/topspot/status")
    Call<ActivationInfo> updateTopSpotStatus(@Field("sitecode") String sitecode);


    @GET("/api/topspot/impression")
    Call<List<TopSpotImpression>> getTopSpotImpressions();

    /**
     * Same endpoint as getTopSpotImpressions, narrowed by a sinceDate query string in whatever
     * format the server expects.
     */
    @GET("/api/topspot/impression")
    Call<List<TopSpotImpression>> getTopSpotImpressionsSince(
            @Query("sinceDate") String sinceDate);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root.
     */
    @GET("api/presentation/search/topspotsubscribers")
    Call<ItemsResponse> getTopSpotSubscribers(
            @Query("DaysAgo") int daysAgo,
            @Query("MaxResults") int maxResults,
            @Query("PageSize") int pageSize
    );

}
