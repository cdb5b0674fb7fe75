/*
 * Carries text fixed at construction; getText turns a null into an empty string.
 */
package com.zentafen.matchlocal.events;

public class TextEvent extends BaseEvent {

    private final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
