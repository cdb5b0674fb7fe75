/*
 * Carries a profile id, a visible flag and an int visibility. Only the visibility has a getter,
 * which ProfileVisibilityResponseEvent reads back.
 */
package com.zentafen.matchlocal.events;

public class ProfileVisibilityRequestEvent
    extends MatchRequestEvent<ProfileVisibilityResponseEvent>
{

  private final int profileId;
  private final boolean visible;
  private final int visibility;


  public ProfileVisibilityRequestEvent(int profileId, boolean visible, int visibility)
  {
    this.profileId = profileId;
    this.visible = visible;
    this.visibility = visibility;
  }

  public int getVisibility()
  {
    return visibility;
  }
}
