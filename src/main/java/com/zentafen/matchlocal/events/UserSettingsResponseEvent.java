/*
 * Casts the result to ProfileVisibilityResponse; a null result comes back as null.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.ProfileVisibilityResponse;

public class UserSettingsResponseEvent extends ResponseEvent{
    public ProfileVisibilityResponse getUserSettings(){
        return ((ProfileVisibilityResponse) getResult());
    }
}
