/*
 * Describes the photo stream search as Retrofit calls, where each @Query argument is appended
 * after the fixed query string already in the path.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.options.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PhotoStreamService {

    @GET( "api/presentation/search/photostream?includeVideoProfiles=true&maxSecondaryPhotoCount=1" )
    Call<SearchResponse> getPhotoStream(@Query( "pageIndex" ) int pageIndex);

    /**
     * For example, page 0 at 40.5, -73.9 with range 25 appends
     * &pageIndex=0&latitude=40.5&longitude=-73.9&distance=25 in parameter order.
     */
    @GET( "api/presentation/search/photostream?includeVideoProfiles=true&maxSecondaryPhotoCount=1" )
    Call<SearchResponse> getPhotoStreamByLocation(
        @Query( "pageIndex" ) int pageIndex,
        @Query( "latitude" ) double latitude,
        @Query( "longitude" ) double longitude,
        @Query( "distance" ) int range
    );
}
