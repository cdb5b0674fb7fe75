/*
 * Builds a top spot impression request in one of three forms: empty, dated, or force-refresh; no
 * form sets both.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.util.DateUtils2;

import java.util.Date;

public class TopSpotImpressionRequestEvent extends MatchRequestEvent<TopSpotImpressionResponseEvent> {
    /**
     * null unless built from a Date, then DateUtils2's formatted string.
     */
    String date;
    boolean forceRefresh = false;

    public TopSpotImpressionRequestEvent(){}

    public TopSpotImpressionRequestEvent(Date date) {
        this.date = DateUtils2.formatIsoDate(date);
    }

    public TopSpotImpressionRequestEvent(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public String getDate() {
        return date;
    }
}
