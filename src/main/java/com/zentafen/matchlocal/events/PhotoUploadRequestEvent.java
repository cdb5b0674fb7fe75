/*
 * Describes one photo upload: a source tag, a primary flag, a slot, and the photo's URL and id.
 * The request layer answers it with a PhotoUploadResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class PhotoUploadRequestEvent
    extends MatchRequestEvent<PhotoUploadResponseEvent>
{

  private String source;
  private boolean primary;
  private final int slot;
  private final String photoUrl;
  private final String photoId;


  public PhotoUploadRequestEvent(String source, int slot, String photoUrl, String photoId)
  {
    // Uploads made through this constructor are never marked primary.
    this(source, false, slot, photoUrl, photoId);
  }


  public PhotoUploadRequestEvent(boolean primary, int slot, String photoUrl, String photoId)
  {
    // Without a source argument, the source is the literal "default".
    this("default", primary, slot, photoUrl, photoId);
  }

  public PhotoUploadRequestEvent(String source, boolean primary, int slot, String photoUrl, String photoId)
  {
    this.source = source;
    this.primary = primary;
    this.slot = slot;
    this.photoUrl = photoUrl;
    this.photoId = photoId;
  }

  public String getSource()
  {
    return source;
  }

  public int getSlot()
  {
    return slot;
  }

  public String getPhotoUrl()
  {
    return photoUrl;
  }

  public String getPhotoId()
  {
    return photoId;
  }

  public boolean isPrimary()
  {
    return primary;
  }
}
