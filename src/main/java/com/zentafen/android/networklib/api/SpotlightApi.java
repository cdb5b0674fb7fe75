package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.SpotlightProfilesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SpotlightApi {
    /**
     * Every search value is placed in a path segment rather than the query string, and the page
     * segment is fixed at 0. For example, maxResults 20 puts maxresults=20 into the path.
     */
    @GET("/rest/spotlight/page=0/maxresults={maxresults}/latitude={latitude}/longitude={longitude}/GenderGenderSeek={GenderGenderSeek}/lage={lage}/uage={uage}")
    Call<SpotlightProfilesResponse> getSpotlight(
            @Path("maxresults") int maxResults,
            @Path("latitude") double latitude,
            @Path("longitude") double longitude,
            @Path("GenderGenderSeek") int genderGenderSeek,
            @Path("lage") int lage,
            @Path("uage") int uage
    );

    /**
     * Same as getSpotlight with one more path segment that carries the site code.
     */
    @GET("/rest/spotlight/page=0/maxresults={maxresults}/latitude={latitude}/longitude={longitude}/GenderGenderSeek={GenderGenderSeek}/lage={lage}/uage={uage}/sitecode={siteCode}")
    Call<SpotlightProfilesResponse> getSpotlightBySite(
            @Path("maxresults") int maxResults,
            @Path("latitude") double latitude,
            @Path("longitude") double longitude,
            @Path("GenderGenderSeek") int genderGenderSeek,
            @Path("lage") int lage,
            @Path("uage") int uage,
            @Path("siteCode") int siteCode
    );


}
