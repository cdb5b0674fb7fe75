package com.zentafen.matchlocal.events;

/**
 * Fetches the member's missed connection settings.
 */
public class MissedConnectionSettingsRequestEvent extends MatchRequestEvent<MissedConnectionSettingsResponseEvent> {
    public MissedConnectionSettingsRequestEvent() {
    }
}
