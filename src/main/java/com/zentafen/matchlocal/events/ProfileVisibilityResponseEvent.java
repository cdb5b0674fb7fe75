/*
 * Returns the visibility stored on the originating ProfileVisibilityRequestEvent.
 */
package com.zentafen.matchlocal.events;

public class ProfileVisibilityResponseEvent
    extends MatchResponseEvent
{

  public int getVisibility() {
    return ((ProfileVisibilityRequestEvent)getRequest()).getVisibility();
  }
}
