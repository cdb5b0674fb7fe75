package com.zentafen.matchlocal.events;

/**
 * Sticky flag telling the profile screens whether to reload.
 */
public class ProfileRefreshEvent {
    private final boolean refreshRequired;

    public ProfileRefreshEvent(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }
}
