package com.zentafen.matchlocal.flows.profile;

/**
 * Posted when a profile photo is tapped. The tag is the photo's URL, which the listener matches
 * against its photo list.
 */
public class PhotoClickedEvent {
    private final String tag;

    public PhotoClickedEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
