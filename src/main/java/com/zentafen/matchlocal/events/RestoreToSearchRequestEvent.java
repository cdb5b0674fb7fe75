/*
 * Holds only the string profile id; its reply type is RestoreToSearchResponseEvent.
 */
package com.zentafen.matchlocal.events;

/**
 * Restores a profile to search.
 **/

public class RestoreToSearchRequestEvent
    extends MatchRequestEvent<RestoreToSearchResponseEvent> {
  private final String profileId;

  public RestoreToSearchRequestEvent(final String profileId) {
    this.profileId = profileId;
  }

  public String getProfileId() {
    return profileId;
  }
}
