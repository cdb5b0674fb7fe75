package com.zentafen.matchlocal.events;

/**
 * Answer to WowProfilesRequestEvent; callers read the base response.
 */
public class WowProfilesResponseEvent extends ResponseEvent {
}
