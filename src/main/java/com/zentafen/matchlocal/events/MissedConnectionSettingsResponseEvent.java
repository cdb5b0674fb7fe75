/*
 * Response event that reads the response body as MissedConnectionSettings.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.MissedConnectionSettings;
import com.zentafen.android.networklib.model.response.MissedConnectionResult;

public class MissedConnectionSettingsResponseEvent extends com.zentafen.matchlocal.events.ResponseEvent<MissedConnectionResult> {

    public MissedConnectionSettings getSettings() {
        // Returns null when there is no response; otherwise it casts the body, which may itself be
        // null.
        return getResponse() != null ? (MissedConnectionSettings) getResponse().body() : null;
    }
}
