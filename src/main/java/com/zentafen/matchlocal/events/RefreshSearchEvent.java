package com.zentafen.matchlocal.events;

/**
 * Sticky flag telling the search screen whether to run the search again.
 */
public class RefreshSearchEvent {
    private final boolean refresh;

    public RefreshSearchEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean shouldRefresh() {
        return refresh;
    }
}
