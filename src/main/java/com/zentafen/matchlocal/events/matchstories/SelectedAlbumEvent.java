package com.zentafen.matchlocal.events.matchstories;

/**
 * Posted by the Facebook pages of the story editor; a stories.SelectedAlbumEvent, so the editor
 * receives it.
 */
public class SelectedAlbumEvent extends com.zentafen.matchlocal.events.stories.SelectedAlbumEvent {

    public SelectedAlbumEvent(String albumTitle) {
        super(albumTitle);
    }
}
