package com.zentafen.matchlocal.flows.landing;

/**
 * A NavDestination posted under another name; its subscribers receive it as a NavDestination.
 */
public class LandingNavigationEvent extends NavDestination {

    public LandingNavigationEvent(String destination) {
        super(destination);
    }
}
