package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' entry point (play-services-analytics-impl is not served). It
 * hands out trackers that send nowhere: there is no analytics service here.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The tracker configured by the given XML resource (its settings are not read). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
