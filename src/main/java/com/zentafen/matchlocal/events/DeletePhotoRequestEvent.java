/*
 * Request event that carries one photo id, fixed at construction, and is typed to a
 * DeletePhotoResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class DeletePhotoRequestEvent extends RequestEvent<DeletePhotoResponseEvent> {

    private final int photoId;

    public DeletePhotoRequestEvent(int photoId) {
        this.photoId = photoId;
    }

    public int getPhotoId() {
        return photoId;
    }
}
