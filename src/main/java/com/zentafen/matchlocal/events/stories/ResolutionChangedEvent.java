package com.zentafen.matchlocal.events.stories;

/**
 * The video size chosen in the story settings.
 */
public class ResolutionChangedEvent {
    private final int width;
    private final int height;

    public ResolutionChangedEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
