/*
 * Retrofit service that hides a user from search or restores them, fetches similar profiles, and
 * loads a profile by site code.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.ItemsListResult;
import com.zentafen.android.networklib.model.response.SearchProfilesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchBlockApi {

    /**
     * Blocks by POSTing the reason as the form field why; the user id fills the path segment.
     */
    @FormUrlEncoded
    @POST("/api/user/{userID}/searchblock")
    Call<Object> blockSearch(
            @Path("userID") String userId,
            @Field("why") String searchBlockReason
    );

    /**
     * Unblocks with DELETE on the same path that the POST uses; there is no body.
     */
    @DELETE("/api/user/{userID}/searchblock")
    Call<Object> unblockSearch(
            @Path("userID") String userId
    );

    /**
     * The boolean is sent as true or false in the query string, along with the page size.
     */
    @GET("/api/presentation/search/morelikethis")
    Call<ItemsListResult> getMoreLikeThis(
            @Query("userId") String userId,
            @Query("includeIsPrimaryPhotoLiked") boolean includeLiked,
            @Query("pageSize") int pageSize
    );

    /**
     * Same path as ProfileApi, but the response is parsed as SearchProfilesResponse.
     */
    @GET("/rest/profile/sitecode={sitecode}")
    Call<SearchProfilesResponse> getProfileBySiteCode(
            @QueryMap Map<String,String> options
    );
}
