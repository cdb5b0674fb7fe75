package com.zentafen.matchlocal.events;

/**
 * Comments on a member's photo; source is the feature the comment comes from.
 */
public class CommentOnPhotoRequestEvent extends MatchRequestEvent<CommentOnPhotoResponseEvent> {
    private final String comment;
    private final String userId;
    private final String photoId;
    private final int source;

    public CommentOnPhotoRequestEvent(String comment, String userId, String photoId, int source) {
        this.comment = comment;
        this.userId = userId;
        this.photoId = photoId;
        this.source = source;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public int getSource() {
        return source;
    }
}
