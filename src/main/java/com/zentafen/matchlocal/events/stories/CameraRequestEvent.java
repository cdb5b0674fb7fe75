package com.zentafen.matchlocal.events.stories;

/**
 * Asks the story editor to open the camera; source names the page that asked.
 */
public class CameraRequestEvent {
    private final String source;

    public CameraRequestEvent(String source) {
        this.source = source;
    }
}
