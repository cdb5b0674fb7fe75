package net.singular.sdk;

/**
 * Stand-in for the Singular attribution SDK (not served). There is no attribution service here:
 * events and session calls are accepted and dropped.
 */
public final class Singular {

    private Singular() {
    }

    public static void trackEvent(String eventName) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
