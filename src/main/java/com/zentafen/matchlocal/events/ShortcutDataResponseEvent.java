/*
 * Reads the shortcut id and full-data flag back from the ShortcutDataRequestEvent, exposes the
 * first profile of a ProfileListAltResponse payload, and filters the base error text.
 */
package com.zentafen.matchlocal.events;

import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.response.ProfileListAltResponse;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class ShortcutDataResponseEvent extends MatchResponseEvent {

    private static final String TAG = ShortcutDataResponseEvent.class.getSimpleName();

    public String getShortcutId() {
        return ((ShortcutDataRequestEvent) getRequest()).getShortcutId();
    }

    public String getFirstProfileName() {
        // No success or size check is made here, so the payload must hold at least one profile.
        return ((Profile) ((ProfileListAltResponse) getPayload()).getProfiles().get(0)).getHandle();
    }

    public boolean isFullData() {
        return ((ShortcutDataRequestEvent) getRequest()).isFullData();
    }

    public Profile getFirstProfile() {
        // Returns null on failure or a missing payload; otherwise it indexes 0, like
        // getFirstProfileName.
        return isResponseSuccessful() && getPayload() != null ? (Profile) ((ProfileListAltResponse) getPayload()).getProfiles().get(0) : null;
    }

    @Override
    public String getErrorMessage() {
        final String result;

        String errorMessage = super.getErrorMessage();

        // Unlike ProfileResponseEvent, a "duplicate" message passes through unchanged. Empty text
        // and exactly "Unauthorized" both yield "", the latter after an info log.
        if (TextUtils.isEmpty(errorMessage)) {
            result = "";
        } else if (errorMessage.contains("duplicate")) {
            result = errorMessage;
        } else if ("Unauthorized".equals(errorMessage)) {
            AppLogger.info(TAG, "Ignoring Unauthorized message");
            result = "";
        } else {
            result = super.getErrorMessage();
        }

        return result;
    }
}
