/*
 * Carries the notification mask string to post, answered by PostNotificationMaskResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class PostNotificationMaskRequestEvent
    extends MatchRequestEvent<PostNotificationMaskResponseEvent>
{
  private final String mask;

  public PostNotificationMaskRequestEvent(String mask)
  {
    this.mask = mask;
  }

  public String getMask()
  {
    return mask;
  }
}
