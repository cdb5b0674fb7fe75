package com.zentafen.matchlocal.events.stories;

/**
 * The album the story editor takes its photos from.
 */
public class SelectedAlbumEvent {
    private final String albumTitle;

    public SelectedAlbumEvent(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }
}
