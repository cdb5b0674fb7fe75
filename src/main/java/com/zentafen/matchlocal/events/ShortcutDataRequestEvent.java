/*
 * Asks for one shortcut's data by id, with a flag for full data; ShortcutDataResponseEvent reads
 * both back.
 */
package com.zentafen.matchlocal.events;

public class ShortcutDataRequestEvent extends MatchRequestEvent<ShortcutDataResponseEvent> {

  private String shortcutId;
  private boolean fullData;

  public ShortcutDataRequestEvent(String shortcutId, boolean fullData) {
    this.shortcutId = shortcutId;
    this.fullData = fullData;
  }

  public String getShortcutId() {
    return shortcutId;
  }

  public boolean isFullData() {
    return fullData;
  }
}
