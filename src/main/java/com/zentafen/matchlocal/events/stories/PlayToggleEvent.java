package com.zentafen.matchlocal.events.stories;

/**
 * Starts or pauses the story preview; carries no data.
 */
public class PlayToggleEvent {
}
