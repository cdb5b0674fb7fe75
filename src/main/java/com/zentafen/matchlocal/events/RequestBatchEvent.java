/*
 * Holds a list of request events with offset and limit values; requests is package-visible and
 * stays null until code in this package assigns it.
 */
package com.zentafen.matchlocal.events;

import java.util.ArrayList;

/**
 * Contains a collection of request events.
 */

public class RequestBatchEvent {
    ArrayList<MatchRequestEvent> requests;
    private int offset;
    private int limit;



    public int getOffset() {
        return offset;
    }

    public ArrayList<MatchRequestEvent> getRequests() {
        return requests;
    }

    public int getLimit() {
        return limit;
    }
}
