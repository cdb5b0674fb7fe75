/*
 * Returns the source tag of the originating RemoveFromSearchRequestEvent.
 */
package com.zentafen.matchlocal.events;

public class RemoveFromSearchResponseEvent
    extends MatchResponseEvent {

  public String getSource() {
    return ((RemoveFromSearchRequestEvent) getRequest()).getSource();
  }

}
