package com.zentafen.matchlocal.events;

/**
 * Answer to WowUpdateRequestEvent; callers read the base response.
 */
public class WowUpdateResponseEvent extends ResponseEvent {
}
