/*
 * Carries one boolean, fixed at construction and read back through isEnabled.
 */
package com.zentafen.matchlocal.events;

public class EnabledEvent {
    private final boolean enabled;

    public EnabledEvent(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
