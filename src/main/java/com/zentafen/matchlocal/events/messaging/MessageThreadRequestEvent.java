/*
 * Both constructors set all three fields once, and the getters only read them. The offset is a
 * plain int and the cursor may be null.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * This event contains the extra information used to pull messages for a thread
 */
public class MessageThreadRequestEvent extends MatchRequestEvent<MessageThreadResponseEvent> {

    private final String conversationId;
    private final int offset;
    private final String cursor;

    /**
     * Delegates with a null cursor, so only the conversation id and offset carry values.
     */
    public MessageThreadRequestEvent(String conversationId, int offset) {
        this(conversationId, offset, null);
    }

    public MessageThreadRequestEvent(String conversationId, int offset, String cursor) {
        this.conversationId = conversationId;
        this.offset = offset;
        this.cursor = cursor;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getOffset() {
        return offset;
    }

    public String getCursor() {
        return cursor;
    }
}
