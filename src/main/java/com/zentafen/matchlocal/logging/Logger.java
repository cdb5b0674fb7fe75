package com.zentafen.matchlocal.logging;

/**
 * A short form of {@link AppLogger} that some screens use.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        AppLogger.debug(tag, message);
    }

    public static void debug(String tag, String message) {
        AppLogger.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        AppLogger.warn(tag, message);
    }
}
