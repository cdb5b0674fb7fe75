/*
 * Immutable wrapper that holds one thread id string, set at construction.
 */
package com.zentafen.matchlocal.events.messaging;

public class ThreadIdHolder {

    private final String threadId;

    public ThreadIdHolder(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadId() {
        return threadId;
    }
}
