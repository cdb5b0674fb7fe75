/*
 * Carries one boolean, taken as flag and kept in the enabled field.
 */
package com.zentafen.matchlocal.events;

public class FlagHolderEvent {
    private final boolean enabled;

    public FlagHolderEvent(boolean flag){
        this.enabled = flag;
    }
}
