package com.zentafen.matchlocal.events.gallery;

/**
 * Posted by the Facebook album page; a stories.SelectionLimitEvent, so the story editor receives it.
 */
public class SelectionLimitEvent extends com.zentafen.matchlocal.events.stories.SelectionLimitEvent {

    public SelectionLimitEvent(String title, String subtitle) {
        super(title, subtitle);
    }
}
