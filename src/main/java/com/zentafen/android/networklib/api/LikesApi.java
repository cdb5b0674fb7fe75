/*
 * Posts user likes and photo likes as serialized request bodies, and fetches a you-might-like
 * search list sized by pageSize.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.InterestRequest;
import com.zentafen.android.networklib.model.PhotoLikeRequest;
import com.zentafen.android.networklib.model.response.RecordListResult;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.ConfirmResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LikesApi {

    /**
     * The whole InterestRequest is converted into the body, and the reply parses into MatchResult.
     */
    @POST("/api/userlikes")
    Call<MatchResult> postUserLike(@Body InterestRequest interestRequest);

    /**
     * The PhotoLikeRequest is sent as the body, and the reply parses into ConfirmResult.
     */
    @POST("/api/photolikes")
    Call<ConfirmResult> postPhotoLike(@Body PhotoLikeRequest photoLikeRequest);

    /**
     * Only pageSize is sent; this method has no page index parameter.
     */
    @GET("/api/presentation/search/youmightlike")
    Call<RecordListResult> getYouMightLike(@Query("pageSize") int pageSize);

}
