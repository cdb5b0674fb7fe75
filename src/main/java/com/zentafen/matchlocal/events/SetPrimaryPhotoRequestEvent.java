/*
 * Names the photo, by int id, to make primary; answered by SetPrimaryPhotoResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class SetPrimaryPhotoRequestEvent
    extends MatchRequestEvent<SetPrimaryPhotoResponseEvent>
{
  private final int photoId;

  public SetPrimaryPhotoRequestEvent(int photoId)
  {
    this.photoId = photoId;
  }

  public int getPhotoId()
  {
    return photoId;
  }
}
