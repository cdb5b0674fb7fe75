package com.zentafen.matchlocal.events;

/**
 * Fetches the kinds of push notification.
 */
public class NotificationTypesRequestEvent extends MatchRequestEvent<NotificationTypesResponseEvent> {
    public NotificationTypesRequestEvent() {
    }
}
