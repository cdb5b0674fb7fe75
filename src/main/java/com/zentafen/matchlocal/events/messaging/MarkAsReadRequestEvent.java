/*
 * Immutable request to mark a thread as read. It holds a string thread id and a numeric message
 * id, and its generic type pairs it with MarkAsReadResponseEvent.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.MatchRequestEvent;

public class MarkAsReadRequestEvent extends MatchRequestEvent<MarkAsReadResponseEvent> {

    final private String threadId;
    final private long messageId;

    public MarkAsReadRequestEvent(String threadId, long messageId) {
        this.threadId = threadId;
        this.messageId = messageId;
    }

    public long getMessageId() { return messageId; }
    public String getThreadId() { return threadId; }
}
