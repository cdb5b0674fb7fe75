/*
 * Wraps one Media object given at construction and returns it unchanged from getMedia; there is no
 * setter.
 */
package com.zentafen.matchlocal.flows.matchstories;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;

public class MediaHolder {

    private Media media;

    public MediaHolder(Media media) {
        this.media = media;
    }


    public Media getMedia() {
        return media;
    }
}
