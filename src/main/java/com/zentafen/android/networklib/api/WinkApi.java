/*
 * Retrofit service that sends a wink to another user with a form POST, or removes one with a
 * DELETE.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.MatchResult;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Definitions for Outgoing Wink Service
 */
public interface WinkApi {

    /**
     * The recipient id fills the toid segment, and the reason goes in the form field why.
     */
    @FormUrlEncoded
    @POST("/rest/wink/sitecode={sitecode}/toid={toid}/logpagecode=false")
    Call<Object> postWink(@Path("toid") int otherUserID,
                         @Field("why") String winkReason);

    /**
     * The wink type R and logpagecode=false are fixed in the path; only the other user id varies.
     */
    @DELETE("/rest/wink/otheruserid={otheruserid}/winktype=R/logpagecode=false")
    Call<MatchResult> deleteWink(@Path("otheruserid") long otherUserID);
}
