/*
 * A parameterless request answered by UserSettingsResponseEvent, keeping all base defaults.
 */
package com.zentafen.matchlocal.events;

public class UserSettingsRequestEvent extends MatchRequestEvent<UserSettingsResponseEvent>{
}
