package com.zentafen.matchlocal.events;

/**
 * Answer to LocationRequestEvent; callers read the base response.
 */
public class LocationResponseEvent extends ResponseEvent {
}
