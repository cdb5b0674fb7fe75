package com.zentafen.matchlocal.events;

/**
 * Answer to NotificationRequestEvent; callers read the base response.
 */
public class NotificationResponseEvent extends ResponseEvent {
}
