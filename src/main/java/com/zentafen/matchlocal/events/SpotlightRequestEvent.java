/*
 * Carries the profile id and a duration in days for a spotlight request, answered by
 * SpotlightResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class SpotlightRequestEvent extends MatchRequestEvent<SpotlightResponseEvent> {

  private int profileId;
  private int durationDays;

  public SpotlightRequestEvent(int profileId, int durationDays) {
    this.profileId = profileId;
    this.durationDays = durationDays;
  }

  public int getProfileId() {
    return profileId;
  }

  public int getDurationDays() {
    return durationDays;
  }

}
