package com.zentafen.matchlocal.events.matchstories;

/**
 * Posted by the Facebook photo pages of the story editor; a stories.ButtonEnabledEvent, so the
 * editor that subscribes to that type receives it.
 */
public class ButtonEnabledEvent extends com.zentafen.matchlocal.events.stories.ButtonEnabledEvent {

    public ButtonEnabledEvent(String buttonName, boolean enabled) {
        super(buttonName, enabled);
    }
}
