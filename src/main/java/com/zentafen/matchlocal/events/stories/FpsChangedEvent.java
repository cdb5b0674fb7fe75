package com.zentafen.matchlocal.events.stories;

/**
 * The frame rate chosen in the story settings.
 */
public class FpsChangedEvent {
    private final int fps;

    public FpsChangedEvent(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return fps;
    }
}
