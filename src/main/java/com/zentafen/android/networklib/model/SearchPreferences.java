package com.zentafen.android.networklib.model;

/**
 * The user's search preferences as the search screen reads them: whether the search is limited to
 * members online now.
 */
public class SearchPreferences {

    private boolean onlineNow;

    public boolean isOnlineNow() {
        return onlineNow;
    }

    public void setOnlineNow(boolean onlineNow) {
        this.onlineNow = onlineNow;
    }
}
