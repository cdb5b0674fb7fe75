package com.zentafen.matchlocal.events;

import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;

/**
 * Sticky request for another photo source (0 gallery, 1 Facebook, 2 camera), with the photos
 * selected so far.
 */
public class PhotoActionEvent {
    private final PhotoSelection photoSelection;
    private final int action;

    public PhotoActionEvent(PhotoSelection photoSelection, int action) {
        this.photoSelection = photoSelection;
        this.action = action;
    }

    public PhotoSelection getPhotoSelection() {
        return photoSelection;
    }

    public PhotoSelection getBatchPhotoUploads() {
        return photoSelection;
    }

    public int getAction() {
        return action;
    }

    public int getActionType() {
        return action;
    }

    public int getRequestCode() {
        return action;
    }
}
