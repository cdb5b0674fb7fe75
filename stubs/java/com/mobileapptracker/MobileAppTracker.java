package com.mobileapptracker;

import android.app.Activity;

/**
 * Stand-in for the MobileAppTracker (MAT/TUNE) attribution tracker (the SDK is not served). There
 * is no attribution service here: sessions and actions are accepted and dropped.
 */
public class MobileAppTracker {

    private static final MobileAppTracker INSTANCE = new MobileAppTracker();

    public static MobileAppTracker getInstance() {
        return INSTANCE;
    }

    public void measureAction(String eventName) {
    }

    public void measureSession() {
    }

    public void setUserId(String userId) {
    }

    public void setReferralSources(Activity activity) {
    }
}
