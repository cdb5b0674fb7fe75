package com.zentafen.matchlocal.flows.whoviewedme;

/**
 * Asks the landing screen to open Who Viewed Me and start top spot from there. The source names
 * the screen it came from (for example "_From_HomeStream") and is passed on to the purchase page.
 */
public class WhoViewedMeEvent {

    private final String source;

    public WhoViewedMeEvent(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
