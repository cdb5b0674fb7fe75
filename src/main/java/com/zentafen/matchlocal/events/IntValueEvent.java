/*
 * Carries one int, fixed at construction and read back through getValue.
 */
package com.zentafen.matchlocal.events;

public class IntValueEvent {
    private final int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
