/*
 * Retrofit service for connection lists, daily picks and bulk email. Eight methods hit the same
 * GET connections endpoint with the same paging query values, and they differ only in whether
 * showtypes is sent and in the class Retrofit parses the reply into. Choosing a method therefore
 * changes how the body is read, not what is requested. The other methods fetch recent
 * interactions, page daily picks, post one message to many recipients, load a prepared email
 * template, and delete a daily pick entry of type Z or Y. Each method returns an unexecuted Call,
 * so nothing is sent until the caller runs execute or enqueue.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.android.networklib.model.response.EmailTemplatesResult;
import com.zentafen.android.networklib.model.response.EntriesResult;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.NotiAllResponse;
import com.zentafen.android.networklib.model.response.NotiFavsResponse;
import com.zentafen.android.networklib.model.response.NotiFavsSentResponse;
import com.zentafen.android.networklib.model.response.NotiLikesResponse;
import com.zentafen.android.networklib.model.response.NotiLikesSentResponse;
import com.zentafen.android.networklib.model.response.NotiWinksResponse;
import com.zentafen.android.networklib.model.response.NotiWinksSentResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConnectionsApi {

    /**
     * This variant sends no showtypes value. The query values follow parameter order: (2, 20, 1,
     * s) yields ?pageIndex=2&pageSize=20&direction=1&sitecode=s.
     */
    @GET("/api/android/connections")
    Call<NotiAllResponse> getConnections(@Query("pageIndex") int pageIndex,
                                         @Query("pageSize") int pageSize,
                                         @Query("direction") int direction,
                                         @Query("sitecode") String siteCode);

    /**
     * The reply is left as Object, so the converter builds it without a model class. showtypes
     * comes first in the query string, ahead of the paging values.
     */
    @GET("/api/android/connections")
    Call<Object> getConnectionsPage(@Query("showtypes") String showTypes,
                                   @Query("pageIndex") int pageIndex,
                                   @Query("pageSize") int pageSize,
                                   @Query("direction") int direction,
                                   @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiWinksResponse.
     */
    @GET("/api/android/connections")
    Call<NotiWinksResponse> getConnectionsByShowType(@Query("showtypes") String showTypes,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("direction") int direction,
                                                     @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiWinksSentResponse.
     */
    @GET("/api/android/connections")
    Call<NotiWinksSentResponse> getConnectionsSummary(@Query("showtypes") String showTypes,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("direction") int direction,
                                                      @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiLikesResponse.
     */
    @GET("/api/android/connections")
    Call<NotiLikesResponse>getConnectionsFeed(@Query("showtypes") String showTypes,
                                             @Query("pageIndex") int pageIndex,
                                             @Query("pageSize") int pageSize,
                                             @Query("direction") int direction,
                                             @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiLikesSentResponse.
     */
    @GET("/api/android/connections")
    Call<NotiLikesSentResponse> getConnectionsList(@Query("showtypes") String showTypes,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("direction") int direction,
                                                   @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiFavsResponse.
     */
    @GET("/api/android/connections")
    Call<NotiFavsResponse> getConnectionsCount(@Query("showtypes") String showTypes,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize,
                                               @Query("direction") int direction,
                                               @Query("sitecode") String siteCode);

    /**
     * This request is identical to getConnectionsPage, but the reply is parsed into
     * NotiFavsSentResponse.
     */
    @GET("/api/android/connections")
    Call<NotiFavsSentResponse> getConnectionsBatch(@Query("showtypes") String showTypes,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("direction") int direction,
                                                   @Query("sitecode") String siteCode);

    /**
     * The relative URL already carries Interaction three times, plus SortBy, exclude and
     * pageSize=5. Retrofit keeps those values and appends sinceFirstMutualDt after them, so a
     * caller cannot change the page size through this method.
     */
    @GET("/api/android/interactions/connectionsWithLatestInteractions?Interaction=1&Interaction=2&Interaction=3&SortBy=2&exclude=3&pageSize=5")
    Call<EntriesResult> getConnectionsWithLatestInteractions(@Query("sinceFirstMutualDt") String sinceFirstMutualDt);

    /**
     * Path values are written into the segment text: pickType X, page 2 and fromNotification true
     * give picktype=X/page=2/LogPageCode=true. The boolean is rendered as the text true or false.
     */
    @GET("/rest/daily5slim/picktype={pickType}/page={page}/LogPageCode={logPageCode}/sitecode={sitecode}")
    Call<DailyProfilesResult> getDailyPicks(@Path("pickType") String pickType, @Path("page") int page,
                                           @Path("logPageCode") boolean fromNotification);

    /**
     * Every value goes in the form body rather than the URL. All recipients travel together as the
     * single string field recipientuserids.
     */
    @FormUrlEncoded
    @POST("/api/email/bulk")
    Call<Object> sendBulkEmail(@Field("message") String message, @Field("areaId") int areaId,
                              @Field("recipientuserids") String recipientUserIds);

    /**
     * The boolean is sent as a LanguageFromUrlCode header with the text true or false. urlCode and
     * language fill the last two path segments.
     */
    @GET("/api/email/prepared/urlculture/{urlCode}/{language}")
    Call<EmailTemplatesResult> getPreparedEmail(@Header("LanguageFromUrlCode") boolean languageFromUrlCode,
            @Path("urlCode") int urlCode, @Path("language") String language);

    /**
     * matchedUserId is a long written into the first segment. picktype is fixed to Z and
     * logpagecode to false.
     */
    @DELETE("/rest/daily5slim/matchedUserid={matchedUserid}/picktype=Z/logpagecode=false")
    Call<MatchResult> removeDailyPickZ(@Path("matchedUserid") long matchedUserId);

    /**
     * This is the same request as removeDailyPickZ, except the fixed picktype letter is Y.
     */
    @DELETE("/rest/daily5slim/matchedUserid={matchedUserid}/picktype=Y/logpagecode=false")
    Call<MatchResult> removeDailyPickY(@Path("matchedUserid") long matchedUserId);
}
