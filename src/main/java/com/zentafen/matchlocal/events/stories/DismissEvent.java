package com.zentafen.matchlocal.events.stories;

/**
 * Closes the media selector; carries no data.
 */
public class DismissEvent {
}
