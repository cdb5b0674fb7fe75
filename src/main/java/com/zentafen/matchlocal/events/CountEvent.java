/*
 * Carries one int count, fixed at construction, as a BaseEvent subclass.
 */
package com.zentafen.matchlocal.events;

public class CountEvent extends BaseEvent{
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
