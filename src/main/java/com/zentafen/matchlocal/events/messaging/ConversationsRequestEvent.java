/*
 * Carries the parameters for a request for a page of conversations: a count, an unread-only switch
 * and an optional cursor. Its generic type pairs it with ConversationsResponseEvent as the reply.
 */
package com.zentafen.matchlocal.events.messaging;

import com.zentafen.matchlocal.events.MatchRequestEvent;

public class ConversationsRequestEvent extends MatchRequestEvent<ConversationsResponseEvent> {

    private int count;
    private final boolean unreadOnly;
    private String cursor;

    /**
     * Delegates with a null cursor, which the three-argument constructor stores as given.
     */
    public ConversationsRequestEvent(int count, boolean unreadOnly) {
        this(count, unreadOnly, null);
    }

    public ConversationsRequestEvent(int count, boolean unreadOnly, String cursor) {
        this.count = count;
        this.unreadOnly = unreadOnly;
        this.cursor = cursor;
    }

    public int getCount() {
        return count;
    }

    public boolean getUnreadOnly() {
        return unreadOnly;
    }

    public String getCursor() {
        return cursor;
    }
}
