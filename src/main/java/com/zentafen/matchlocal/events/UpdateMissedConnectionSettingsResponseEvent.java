package com.zentafen.matchlocal.events;

/**
 * Answer to UpdateMissedConnectionSettingsRequestEvent; callers read the base response.
 */
public class UpdateMissedConnectionSettingsResponseEvent extends ResponseEvent {
}
