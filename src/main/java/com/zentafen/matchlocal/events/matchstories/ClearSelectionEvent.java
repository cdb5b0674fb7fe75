package com.zentafen.matchlocal.events.matchstories;

/**
 * Clears the Facebook photo selection; carries no data.
 */
public class ClearSelectionEvent {
}
