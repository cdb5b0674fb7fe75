package com.zentafen.matchlocal.events.stories;

/**
 * Highlights the slide at position in the story editor.
 */
public class HighlightSlideEvent {
    private final int position;

    public HighlightSlideEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
