package com.zentafen.matchlocal.events;

/**
 * Answer to CommentOnPhotoRequestEvent; callers read the base response.
 */
public class CommentOnPhotoResponseEvent extends ResponseEvent {
}
