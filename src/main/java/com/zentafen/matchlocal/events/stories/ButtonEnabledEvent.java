package com.zentafen.matchlocal.events.stories;

/**
 * Enables or disables a button of the story editor, named by buttonName (e.g. "next_button").
 */
public class ButtonEnabledEvent {
    private final String buttonName;
    private final boolean enabled;

    public ButtonEnabledEvent(String buttonName, boolean enabled) {
        this.buttonName = buttonName;
        this.enabled = enabled;
    }

    public String getButtonName() {
        return buttonName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
