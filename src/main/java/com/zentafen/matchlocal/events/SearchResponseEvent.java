package com.zentafen.matchlocal.events;

public class SearchResponseEvent extends MatchResponseEvent {

  /**
   * Echoes the page number from the originating request.
   */
  public int getPage() {
    return ((SearchRequestEvent) getRequest()).getPage();
  }

  /**
   * The request's page is the row the search starts at (SearchFragment sends its startRow).
   */
  public int getStartRow() {
    return getPage();
  }
}
