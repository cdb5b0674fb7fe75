/*
 * Request event for liking a photo that keeps the photo id, the photo key as a string, a list
 * position and a close-the-loop flag.
 */
package com.zentafen.matchlocal.events;

public class LikePhotoRequestEvent extends RequestEvent<LikePhotoResponseEvent> {
    private final String photoId;
    private final String photoKey;
    private final int position;
    private final boolean closeTheLoop;

    /**
     * Three-argument forms delegate with closeTheLoop set to false.
     */
    public LikePhotoRequestEvent(String photoId, int photoKey, int position) {
        this(photoId, photoKey, position, false);
    }

    public LikePhotoRequestEvent(String photoId, String photoKey, int position) {
        this(photoId, photoKey, position, false);
    }

    /**
     * An int photo key is stored as its decimal string, so 42 becomes "42". Both key types
     * therefore end up read through one String getter.
     */
    public LikePhotoRequestEvent(String photoId, int photoKey, int position, boolean closeTheLoop) {
        this.photoId = photoId;
        this.photoKey = String.valueOf(photoKey);
        this.position = position;
        this.closeTheLoop = closeTheLoop;
    }

    public LikePhotoRequestEvent(String photoId, String photoKey, int position, boolean closeTheLoop) {
        this.photoId = photoId;
        this.photoKey = photoKey;
        this.position = position;
        this.closeTheLoop = closeTheLoop;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCloseTheLoop() {
        return closeTheLoop;
    }
}
