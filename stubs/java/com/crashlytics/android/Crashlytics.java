package com.crashlytics.android;

/**
 * Stand-in for Crashlytics (Fabric's crash reporter, not served). There is no crash service here:
 * the keys set for crash reports are dropped.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
    }
}
