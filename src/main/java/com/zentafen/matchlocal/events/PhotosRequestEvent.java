/*
 * Names a member and one photo id; PhotosResponseEvent moves that photo to the front of the
 * returned list.
 */
package com.zentafen.matchlocal.events;

public class PhotosRequestEvent extends MatchRequestEvent<PhotosResponseEvent> {

  private final String userId;
  private final int photoId;

  public PhotosRequestEvent(String userId, int photoId) {
    this.userId = userId;
    this.photoId = photoId;
  }

  public String getUserId() {
    return userId;
  }

  public int getPhotoId() {
    return photoId;
  }
}
