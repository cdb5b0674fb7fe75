package com.zentafen.matchlocal.events.stories;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;

import java.util.ArrayList;

/**
 * The story's slides, sent from the editor to the media selector. The two-argument form is sent
 * after a slide was removed; the selection then starts again at the first slide.
 */
public class MediaListEvent {
    private final ArrayList<Media> mediaList;
    private final boolean removed;

    public MediaListEvent(ArrayList<Media> mediaList) {
        this(mediaList, false);
    }

    public MediaListEvent(ArrayList<Media> mediaList, boolean removed) {
        this.mediaList = mediaList;
        this.removed = removed;
    }

    public ArrayList<Media> getMediaList() {
        return mediaList;
    }

    public ArrayList<Media> getMedia() {
        return mediaList;
    }

    /**
     * The slide to select: the first one after a removal, else none (-1).
     */
    public int getPosition() {
        return removed ? 0 : -1;
    }
}
