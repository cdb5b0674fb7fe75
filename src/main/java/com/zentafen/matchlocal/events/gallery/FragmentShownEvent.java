package com.zentafen.matchlocal.events.gallery;

/**
 * Names the page of the story media picker that has just been shown.
 */
public class FragmentShownEvent {
    private final Class fragmentClass;

    public FragmentShownEvent(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }
}
