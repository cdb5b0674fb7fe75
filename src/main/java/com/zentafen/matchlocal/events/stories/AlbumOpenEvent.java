package com.zentafen.matchlocal.events.stories;

/**
 * Posted by the album list; a gallery.AlbumOpenEvent, so the album photos page receives it.
 */
public class AlbumOpenEvent extends com.zentafen.matchlocal.events.gallery.AlbumOpenEvent {

    public AlbumOpenEvent(String albumId) {
        super(albumId);
    }
}
