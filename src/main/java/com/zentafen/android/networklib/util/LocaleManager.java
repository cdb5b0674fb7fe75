package com.zentafen.android.networklib.util;

import java.util.Locale;

/**
 * Tells the locale the app runs in; the API client sends its language with each request.
 */
public class LocaleManager {

    private static final LocaleManager instance = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
