package com.zentafen.matchlocal.events.gallery;

/**
 * Opens the Facebook album with albumId in the story photo picker.
 */
public class AlbumOpenEvent {
    private final String albumId;

    public AlbumOpenEvent(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumId() {
        return albumId;
    }
}
