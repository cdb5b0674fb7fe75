/*
 * Reads, sends, deletes and marks messages, and pages the conversation list. Message calls
 * identify the other party by a userId query value or form field. Paging uses pageIndex and
 * pageSize.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.conversations.ConversationPage;
import com.zentafen.android.networklib.model.conversations.MessageList;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessagesApi {

    /**
     * userId, pageIndex and pageSize are appended as query values in that order.
     */
    @GET("/api/messages")
    Call<MessageList> getMessages(@Query("userId") String userId, @Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize);

    /**
     * The message text is posted under the form name content, and featureOrigin is sent as an int
     * form value.
     */
    @POST("/api/messages")
    @FormUrlEncoded
    Call<Void> sendMessage(@Field("recipientUserId") String recipientUserId, @Field("content") String body,
                          @Field("featureOrigin") int featureOrigin);

    @GET("/api/presentation/conversations")
    Call<ConversationPage> getConversations(@Query("pageIndex") int pageIndex,
                                           @Query("pageSize") int pageSize);

    /**
     * The DELETE carries userId in the query string and has no body.
     */
    @DELETE("/api/messages")
    Call<Void> deleteMessages(@Query("userId") String userId);

    /**
     * The path has no leading slash, so it resolves against the base URL's path. Both ids are form
     * fields.
     */
    @POST("api/messages/markconversationasread")
    @FormUrlEncoded
    Call<Void> markConversationRead(@Field("userId") String userId, @Field("lastUnreadMessageId") String lastUnreadMessageId);
}
