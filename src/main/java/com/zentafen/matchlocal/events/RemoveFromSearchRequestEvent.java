/*
 * Carries the string profile id and a source tag; RemoveFromSearchResponseEvent reads the source
 * back from this request.
 */
package com.zentafen.matchlocal.events;

/**
 * Removes a profile from search.
 **/

public class RemoveFromSearchRequestEvent
    extends MatchRequestEvent<RemoveFromSearchResponseEvent> {
  private final String profileId;
  private final String source;

  public RemoveFromSearchRequestEvent(final String profileId, final String source) {
    this.profileId = profileId;
    this.source = source;
  }

  public String getProfileId() {
    return profileId;
  }

  public String getSource() {
    return source;
  }

}
