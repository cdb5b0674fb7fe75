package com.zentafen.matchlocal.events;

import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;

public class PhotoUploadEvent {
    boolean success = false;

    private PhotoSelection photoUpload;
    /**
     * Holds the selection together with the outcome of its upload. It does not extend BaseEvent.
     */
    public PhotoUploadEvent(PhotoSelection photoUpload, boolean uploadSuccess) {
        this.photoUpload = photoUpload;
        this.success = uploadSuccess;
    }
    public PhotoSelection getPhotoUpload(){
        return photoUpload;
    }

    /**
     * The same selection as getPhotoUpload, under the name the profile screens read.
     */
    public PhotoSelection getPhotoSelection() {
        return photoUpload;
    }
}
