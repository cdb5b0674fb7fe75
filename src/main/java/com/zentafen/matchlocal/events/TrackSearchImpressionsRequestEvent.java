/*
 * Carries a search's result count, query and source; a null or empty query or source is stored as
 * "", so neither getter returns null.
 */
package com.zentafen.matchlocal.events;

import android.text.TextUtils;

public class TrackSearchImpressionsRequestEvent extends MatchRequestEvent<TrackSearchImpressionsResponseEvent> {
    private final int resultCount;
    private final String searchQuery;
    private final String searchSource;

    public TrackSearchImpressionsRequestEvent(int resultCount, String searchQuery, String searchSource) {
        this.resultCount = resultCount;
        // TextUtils.isEmpty covers both null and zero length, so one test handles each case.
        this.searchQuery = TextUtils.isEmpty(searchQuery) ? "" : searchQuery;
        this.searchSource = TextUtils.isEmpty(searchSource) ? "" : searchSource;
    }

    public int getResultCount() {
        return resultCount;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getSearchSource() {
        return searchSource;
    }
}
