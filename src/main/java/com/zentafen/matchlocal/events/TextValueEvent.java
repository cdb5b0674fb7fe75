/*
 * Carries text fixed at construction and returns it as given, null included.
 */
package com.zentafen.matchlocal.events;

public class TextValueEvent {
    private final String text;

    public TextValueEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
