/*
 * Reply event for a thread load. getResponse narrows the inherited response, through an unchecked
 * cast, to a Retrofit Response carrying a MessageList.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.android.networklib.model.conversations.MessageList;
import com.zentafen.matchlocal.events.ResponseEvent;

import retrofit2.Response;

public class MessageThreadResponseEvent extends ResponseEvent {

    public MessageThreadResponseEvent() {
        super();
    }

    @Override
    public Response<MessageList> getResponse() {
        return (Response<MessageList>) super.getResponse();
    }
}
