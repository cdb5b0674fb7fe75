package com.zentafen.matchlocal.events;

/**
 * Looks up the countries.
 */
public class CountriesRequestEvent extends MatchRequestEvent<CountriesResponseEvent> {
    public CountriesRequestEvent() {
    }

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}
