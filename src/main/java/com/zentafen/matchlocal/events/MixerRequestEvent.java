/*
 * Request event typed to a MixerResponseEvent reply that holds a single mode value.
 */
package com.zentafen.matchlocal.events;

/**
 * Mixer request event
 */

public class MixerRequestEvent extends RequestEvent<MixerResponseEvent> {

    /**
     * Defaults to 0 until setMixerMode is called.
     */
    private int mixerMode;


    public int getMixerMode() {
        return mixerMode;
    }

    public void setMixerMode(int mixerMode) {
        this.mixerMode = mixerMode;
    }
}
