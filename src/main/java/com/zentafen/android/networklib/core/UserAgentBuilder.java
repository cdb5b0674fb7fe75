/*
 * Builds the User-Agent header value from the app's version name, the Android release, the device
 * name and the screen size, and decorates the Authorization value with a fixed suffix.
 * buildUserAgent collects each part through its own helper and formats them into one line.
 * OkHttp's toHumanReadableAscii then replaces any character outside printable ASCII, keeping the
 * result valid as a header value.
 */
package com.zentafen.android.networklib.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import okhttp3.internal.Util;

public final class UserAgentBuilder {

    public static String getUserAgent(Context context){
        return buildUserAgent(context);
    }

    public static String appendAppInfo(String authHeader){
        // Appends a fixed comma-separated suffix; an empty token yields a value that starts with
        // the comma.
        return authHeader + ",CLIENT_KEY_PLACEHOLDER,13,55";
    }

    private static String getAppVersion(Context context) {
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package lookup fails; String.format then writes the word "null" in that
        // slot.
        return null != pkgInfo ? pkgInfo.versionName : null;
    }

    private static String buildUserAgent(Context context) {
        String appVersion = getAppVersion(context);
        String osVersion = getOsVersion();
        String deviceName = getDeviceName();
        String screenResolution = getScreenResolution(context);
        return Util.toHumanReadableAscii(String.format("app.example/%s Android/%s (%s; resolution %s)", appVersion, osVersion, deviceName, screenResolution));
    }

    private static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Width first, then height, e.g. "1080x1920", taken from the default display.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    private static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        // Only the single letters L, M, N and O, in any case, are remapped, so "m" becomes
        // "5.2.0"; a numeric release such as "9" passes through unchanged.
        if (osVersion.equalsIgnoreCase("L")) {
            osVersion = "4.5.0";
        } else if (osVersion.equalsIgnoreCase("M")) {
            osVersion = "5.2.0";
        } else if (osVersion.equalsIgnoreCase("N")) {
            osVersion = "6.2.0";
        } else if (osVersion.equalsIgnoreCase("O")) {
            osVersion = "8.1.0";
        }
        return osVersion;
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "acme" with model "acme x1" gives "Acme x1",
        // while "acme" with "Z9" gives "Acme Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }
    /**
     * Returns the string with its first character in upper case, or an empty string for null or empty input.
     */
    private static String capitalizeFirst(final String s) {
        String result = "";

        if (null == s || s.length() == 0) {
            return result;
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            result = Character.toUpperCase(first) + s.substring(1);
        }
        return result;
    }


}
