package com.zentafen.matchlocal.flows.whoviewedme;

/**
 * Tells ViewedMeFragment to run its top spot button, as if the user had tapped it. The source is
 * handed on to the purchase page.
 */
public class LaunchTopSpotEvent {

    private final String source;

    public LaunchTopSpotEvent(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
