/*
 * Retrofit service for MatchTalk connections, voicemails and phone verification. It pages
 * connections by status, creates, answers and removes connections, lists, marks and deletes
 * voicemails, and sends phone verification bodies. Some paths start with a slash and some do not.
 * Retrofit resolves a leading slash against the host root and a bare path against the base URL's
 * path, so the two forms differ only when the base URL has a path.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.ExtendedConnectionsResult;
import com.zentafen.android.networklib.model.response.FeedResult;
import com.zentafen.android.networklib.model.response.ItemsResult;
import com.zentafen.android.networklib.model.response.MatchTalkConnectionsResult;
import com.zentafen.android.networklib.model.response.PhoneTokenRequest;
import com.zentafen.android.networklib.model.response.PhoneTypeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MatchTalkApi {

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("api/users")
    Call<ItemsResult> getUsers();

    @GET("api/presentation/matchtalkconnections")
    Call<ExtendedConnectionsResult> getMatchTalkConnections(@Query("status") int status, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                            @Query("maxResults") int maxResults);

    /**
     * status is declared twice, so Retrofit appends two status values in parameter order; 1 and 2
     * give status=1&status=2, placed before pageIndex, pageSize and maxResults.
     */
    @GET("api/presentation/matchtalkconnections")
    Call<MatchTalkConnectionsResult> getMatchTalkConnectionsPage(@Query("status") int statusActive, @Query("status") int statusRejected, @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize, @Query("maxResults") int maxResults);

    /**
     * Only a maxResults cap is sent; this method has no paging values.
     */
    @GET("/api/presentation/voicemails")
    Call<FeedResult> getVoicemails(@Query("maxResults") int dynamicMaxResults);

    /**
     * Void means no body is parsed, so only the response status is available.
     */
    @DELETE("/api/voicemails/{id}")
    Call<Void> deleteVoicemail(@Path("id") long voicemailId);

    /**
     * POST sends a PhoneTypeRequest body to this path, and putPhoneVerification sends a
     * PhoneTokenRequest to the same path.
     */
    @POST("api/phoneverifications")
    Call<Object> postPhoneVerification(@Body PhoneTypeRequest phoneTypeRequest);

    @PUT("api/phoneverifications")
    Call<Object> putPhoneVerification(@Body PhoneTokenRequest phoneTokenRequest);

    /**
     * userId goes in the query string, and the DELETE carries no body.
     */
    @DELETE("/api/matchtalkconnections")
    Call<Void> deleteMatchTalkConnection(@Query("userId") String userId);

    /**
     * senderUserId goes in the query string, while inviteStatus is the only form field.
     */
    @PUT("/api/matchtalkconnections")
    @FormUrlEncoded
    Call<Object> putMatchTalkInvite(@Query("senderUserId") String userIdToRespond,
                                  @Field("inviteStatus") int inviteStatus);

    /**
     * The voicemail id is posted as a form field named id, not placed in the path as
     * deleteVoicemail does.
     */
    @POST("/api/voicemails/markaslistened")
    @FormUrlEncoded
    Call<Void> markVoicemailListened(@Field("id") long voicemailId);

    /**
     * userId is posted as a form field, whereas deleteMatchTalkConnection sends it in the query.
     */
    @POST("/api/matchtalkconnections")
    @FormUrlEncoded
    Call<Void> postMatchTalkConnection(@Field("userId") String userId);
}
