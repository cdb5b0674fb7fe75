package com.zentafen.matchlocal.events;

/**
 * Fetches the connections with their latest interactions since the given date.
 */
public class ConnectionsWithLatestInteractionsRequestEvent extends MatchRequestEvent<ConnectionsWithLatestInteractionsResponseEvent> {
    private final String sinceFirstMutualDt;

    public ConnectionsWithLatestInteractionsRequestEvent(String sinceFirstMutualDt) {
        this.sinceFirstMutualDt = sinceFirstMutualDt;
    }

    public String getSinceFirstMutualDt() {
        return sinceFirstMutualDt;
    }
}
