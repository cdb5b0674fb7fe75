package com.zentafen.matchlocal.events;

/**
 * Answer to DailyMatchUpdateRequestEvent; callers read the base response.
 */
public class DailyMatchUpdateResponseEvent extends ResponseEvent {
}
