package com.zentafen.matchlocal.events.matchstories;

/**
 * A gallery.FragmentShownEvent, so the album photos page receives it too.
 */
public class FragmentShownEvent extends com.zentafen.matchlocal.events.gallery.FragmentShownEvent {

    public FragmentShownEvent(Class fragmentClass) {
        super(fragmentClass);
    }
}
