/*
 * Pairs two strings fixed at construction and returned unchanged by getFirst and getSecond; the
 * constructor does no checks, so either may be null.
 */
package com.zentafen.matchlocal.events;

public class KeyValueEvent extends BaseEvent {

    private final String first;
    private final String second;

    public KeyValueEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
