package com.zentafen.matchlocal.events;

public class SearchResponseEvent extends MatchResponseEvent {

  /**
   * Echoes the page number from the originating request.
   */
  public int getPage() {
    return ((SearchRequestEvent) getRequest()).getPage();
  }
}
