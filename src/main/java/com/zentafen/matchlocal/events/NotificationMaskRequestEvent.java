package com.zentafen.matchlocal.events;

/**
 * Fetches which push notifications the member gets.
 */
public class NotificationMaskRequestEvent extends MatchRequestEvent<NotificationMaskResponseEvent> {
    public NotificationMaskRequestEvent() {
    }
}
