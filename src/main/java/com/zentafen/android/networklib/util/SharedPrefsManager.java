/*
 * Wraps one private SharedPreferences file, "match_shared_pref", behind a lazily created
 * singleton. Each put opens its own editor and calls apply, so later gets see the value at once
 * while the disk write happens in the background.
 */
package com.zentafen.android.networklib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {

 private SharedPreferences prefs;
    private static SharedPrefsManager instance;

    private SharedPrefsManager() {
    }

    private SharedPrefsManager(Context context) {
        prefs = context.getSharedPreferences("match_shared_pref", Context.MODE_PRIVATE);
    }

    public static SharedPrefsManager getInstance(Context c) {

        // Not synchronized, and only the first caller's Context is used; later Contexts are
        // ignored.
        if (instance == null) {
            instance = new SharedPrefsManager(c);
        }
        return instance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key returns "" rather than null.
        return prefs.getString(key, "");
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void clear() {
        // prefs is null only if the no-argument constructor was used.
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
