package com.zentafen.matchlocal.events;

public class GiphiesRequestEvent extends RequestEvent<GiphiesResponseEvent> {
    private String query;

    public GiphiesRequestEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
