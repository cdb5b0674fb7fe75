package com.zentafen.matchlocal.events;

public class GiphiesRequestEvent extends RequestEvent<GiphiesResponseEvent> {
    private String query;

    public String getQuery() {
        return query;
    }
}
