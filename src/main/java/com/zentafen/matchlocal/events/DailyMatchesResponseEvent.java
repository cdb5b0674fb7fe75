package com.zentafen.matchlocal.events;

/**
 * Answer to DailyMatchesRequestEvent; callers read the base response.
 */
public class DailyMatchesResponseEvent extends ResponseEvent {
}
