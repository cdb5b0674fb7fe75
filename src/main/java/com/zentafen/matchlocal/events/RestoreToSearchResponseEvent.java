package com.zentafen.matchlocal.events;

/**
 * Answer to RestoreToSearchRequestEvent; callers read the base response.
 */
public class RestoreToSearchResponseEvent extends MatchResponseEvent {
}
