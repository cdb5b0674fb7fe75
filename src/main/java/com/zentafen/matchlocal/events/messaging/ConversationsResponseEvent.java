/*
 * Narrows the inherited response to a Retrofit Response of ConversationPage, so callers read the
 * page type without casting it themselves.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.android.networklib.model.conversations.ConversationPage;
import com.zentafen.matchlocal.events.ResponseEvent;

import retrofit2.Response;

public class ConversationsResponseEvent extends ResponseEvent {

    @Override
    public Response<ConversationPage> getResponse() {
        // The generic cast is unchecked, so a wrong body type shows up only when the body is used.
        return (Response<ConversationPage>) super.getResponse();
    }
}
