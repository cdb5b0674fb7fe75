/*
 * Carries one boolean, fixed at construction in the enabled field.
 */
package com.zentafen.matchlocal.events;

public class BoolHolderEvent {
    private final boolean enabled;

    public BoolHolderEvent(boolean flag){
        this.enabled = flag;
    }
}
