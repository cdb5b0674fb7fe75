package com.zentafen.matchlocal.events;

/**
 * Answer to UpsellRequestEvent; callers read the base response.
 */
public class UpsellResponseEvent extends ResponseEvent {
}
