/*
 * Retrofit service that fetches profiles to rate from new and popular pools, and posts the yes and
 * no ratings back.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.WowProfilesResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WowApi {

    /**
     * The two limits fill path segments for the new and popular pools.
     */
    @GET("/rest/wow/maxfromnew={maxfromnew}/maxfrompopular={maxfrompopular}/sitecode={sitecode}")
    Call<WowProfilesResult> getWow(@Path("maxfromnew") int maxFromNew,
                                  @Path("maxfrompopular") int maxFromPopular);

    /**
     * Both ratings are sent as single strings in form fields; any list format is up to the caller.
     */
    @FormUrlEncoded
    @POST("/rest/wow/xml/sitecode={sitecode}")
    Call<Object> postWowRatings(
            @Field("yesratings") String yesratings,
            @Field("noratings") String noratings);
}
