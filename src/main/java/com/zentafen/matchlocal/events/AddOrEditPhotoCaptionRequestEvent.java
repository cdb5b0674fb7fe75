package com.zentafen.matchlocal.events;

/**
 * Sets the caption of one of the member's photos.
 */
public class AddOrEditPhotoCaptionRequestEvent extends MatchRequestEvent<AddOrEditPhotoCaptionResponseEvent> {
    private final int userId;
    private final int photoId;
    private final String caption;

    public AddOrEditPhotoCaptionRequestEvent(int userId, int photoId, String caption) {
        this.userId = userId;
        this.photoId = photoId;
        this.caption = caption;
    }

    public int getUserId() {
        return userId;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getCaption() {
        return caption;
    }
}
