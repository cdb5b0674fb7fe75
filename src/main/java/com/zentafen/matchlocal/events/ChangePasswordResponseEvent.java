package com.zentafen.matchlocal.events;

/**
 * Answer to ChangePasswordRequestEvent; callers read the base response.
 */
public class ChangePasswordResponseEvent extends ResponseEvent {
}
