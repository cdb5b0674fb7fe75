package com.zentafen.matchlocal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentafen.matchlocal.session.CurrentUser;

/**
 * Singleton over the "data_shared_pref" file. Every key is suffixed with CurrentUser.getUserAge(),
 * so values are stored per that value. When it changes, earlier entries are no longer found.
 */
public class DataPreferences {
    private static DataPreferences instance;
    private SharedPreferences sharedPreferences;

    private DataPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("data_shared_pref", Context.MODE_PRIVATE);
    }

    /**
     * Lazy instantiation of DataPreferences
     */
    public static DataPreferences getInstance(Context context) {
        // The first caller's Context is kept for the life of the process; contexts passed on later
        // calls are ignored.
        if (instance == null)
            instance = new DataPreferences(context);

        return instance;
    }

    /**
     * Append user age to the key
     *
     * @return modified key
     */
    private static String appendUserId(String key) {
        // Every setter and getter routes through here, so a value is found only when the suffix is
        // the same at write and read time. Example: if getUserAge returns 34, key "seen" is stored
        // as "seen34".
        return key + CurrentUser.getUserAge();
    }

    /**
     * Sets a boolean to the SharedPreferences
     */
    public void setBoolean(String key, boolean value) {
        key = appendUserId(key);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Reads a boolean based on the passed in key
     *
     * @return boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        key = appendUserId(key);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Sets a long to the SharedPreferences
     */
    public void setLong(String key, long value) {
        key = appendUserId(key);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Reads a long based on the passed in key
     *
     * @return long
     */
    public long getLong(String key, long defaultValue) {
        key = appendUserId(key);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Sets an int to the SharedPreferences
     */
    public void setInt(String key, int value) {
        key = appendUserId(key);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Reads an int based on the passed in key
     *
     * @return int
     */
    public int getInt(String key, int defaultValue) {
        key = appendUserId(key);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Sets an string to the SharedPreferences
     */
    public void setString(String key, String value) {
        key = appendUserId(key);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Reads an string based on the passed in key
     *
     * @return String
     */
    public String getString(String key, String defaultValue) {
        key = appendUserId(key);
        return sharedPreferences.getString(key, defaultValue);
    }
}
