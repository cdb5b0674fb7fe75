/*
 * Request event that carries the id of the photo whose caption is removed, typed to a
 * DeletePhotoCaptionResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class DeletePhotoCaptionRequestEvent extends RequestEvent<DeletePhotoCaptionResponseEvent> {

    private final int photoId;

    public DeletePhotoCaptionRequestEvent(int photoId) {
        this.photoId = photoId;
    }

    public int getPhotoId() {
        return photoId;
    }
}
