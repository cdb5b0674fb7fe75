/*
 * Request to post a message body to a recipient, answered by MessagePostResponseEvent, with a
 * retry count that starts at zero.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.MatchRequestEvent;

public class MessagePostRequestEvent extends MatchRequestEvent<MessagePostResponseEvent> {

    private String body;
    private String recipientId;

    private int retryCount;

    /**
     * The recipient comes first and the body second, the reverse of the field order, so swapped
     * arguments still compile.
     */
    public MessagePostRequestEvent(String recipientId, String messageBody) {
        this.body = messageBody;
        this.recipientId = recipientId;
        retryCount = 0;
    }

    public String getBody() {
        return body;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
