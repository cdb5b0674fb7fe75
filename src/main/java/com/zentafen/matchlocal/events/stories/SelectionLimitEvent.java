package com.zentafen.matchlocal.events.stories;

/**
 * Title and optional subtitle the story editor shows about how many items may be selected.
 */
public class SelectionLimitEvent {
    private final String title;
    private final String subtitle;

    public SelectionLimitEvent(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
