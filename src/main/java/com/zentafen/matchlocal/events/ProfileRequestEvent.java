/*
 * Looks up a profile either by numeric id or by handle, with a flag for including details.
 */
package com.zentafen.matchlocal.events;

public class ProfileRequestEvent extends MatchRequestEvent<ProfileResponseEvent> {
  private final int profileId;
  private final String username;
  private final boolean includeDetails;

  public ProfileRequestEvent(final int profileId, final boolean includeDetails) {
    this.profileId = profileId;
    // Id mode leaves username null.
    this.username = null;
    this.includeDetails = includeDetails;
  }

  public ProfileRequestEvent(final String handle, final boolean includeDetails) {
    // Handle mode stores 0 as the profile id, so a profile id of 0 goes with a handle lookup.
    this.profileId = 0;
    this.username = handle;
    this.includeDetails = includeDetails;
  }

  public int getProfileId() {
    return profileId;
  }

  public String getUsername() {
    return username;
  }

  public boolean isIncludeDetails() {
    return includeDetails;
  }
}
