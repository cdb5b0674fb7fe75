/*
 * Carries a list of PatchOperation2 entries; it keeps the caller's list itself, not a copy, so
 * later edits show through getSettings.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.PatchOperation2;

import java.util.List;

public class UpdateMissedConnectionSettingsRequestEvent extends MatchRequestEvent<UpdateMissedConnectionSettingsResponseEvent>{

    private List<PatchOperation2> settings;

    public UpdateMissedConnectionSettingsRequestEvent(List<PatchOperation2> settings) {
        this.settings = settings;
    }

    public List<PatchOperation2> getSettings() {
        return settings;
    }
}
