package com.zentafen.matchlocal.logging;

import android.util.Log;

/**
 * The app's log: one tag and message per line, written to the platform log. The three-argument
 * forms take either the Throwable that caused the message or the values of a format string.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /** A caught exception that is not shown to the user: it is logged with its stack trace. */
    public static void logException(Throwable throwable) {
        Log.e("AppLogger", String.valueOf(throwable.getMessage()), throwable);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        if (!format.contains("%")) {
            StringBuilder message = new StringBuilder(format);
            for (Object arg : args) {
                message.append(' ').append(arg);
            }
            return message.toString();
        }
        return String.format(format, args);
    }
}
