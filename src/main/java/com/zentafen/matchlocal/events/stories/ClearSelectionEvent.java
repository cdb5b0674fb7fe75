package com.zentafen.matchlocal.events.stories;

/**
 * Clears the selected slide; carries no data.
 */
public class ClearSelectionEvent {
}
