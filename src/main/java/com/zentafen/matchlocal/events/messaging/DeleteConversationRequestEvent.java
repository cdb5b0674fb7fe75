/*
 * Carries the id of one conversation to delete. Its generic type pairs it with
 * DeleteConversationResponseEvent as the reply.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.MatchRequestEvent;

public class DeleteConversationRequestEvent extends MatchRequestEvent<DeleteConversationResponseEvent>{

    private String conversationId;

    public DeleteConversationRequestEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
