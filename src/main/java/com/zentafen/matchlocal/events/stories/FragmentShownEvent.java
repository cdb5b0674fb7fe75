package com.zentafen.matchlocal.events.stories;

/**
 * Posted by the picker's adapters; a matchstories and a gallery FragmentShownEvent, so every page
 * of the picker that subscribes to one of those types receives it.
 */
public class FragmentShownEvent extends com.zentafen.matchlocal.events.matchstories.FragmentShownEvent {

    public FragmentShownEvent(Class fragmentClass) {
        super(fragmentClass);
    }
}
