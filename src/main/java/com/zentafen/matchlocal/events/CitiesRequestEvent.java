package com.zentafen.matchlocal.events;

/**
 * Looks up the cities of a state.
 */
public class CitiesRequestEvent extends MatchRequestEvent<CitiesResponseEvent> {
    private final int countryCode;
    private final int stateCode;

    public CitiesRequestEvent(int countryCode, int stateCode) {
        this.countryCode = countryCode;
        this.stateCode = stateCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}
