package com.zentafen.matchlocal.data.managers;

import com.zentafen.matchlocal.session.AbTestManager;

/**
 * App settings that the server's A/B tests switch on.
 */
public final class AppSettingsManager {

    private AppSettingsManager() {
    }

    public static boolean isTopSpotCTAEnabled() {
        return AbTestManager.isTopSpotCta();
    }
}
