package com.zentafen.matchlocal.events;

/**
 * Answer to EmailExistsRequestEvent; callers read the base response.
 */
public class EmailExistsResponseEvent extends ResponseEvent {
}
