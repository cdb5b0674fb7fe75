package com.zentafen.matchlocal.events;

/**
 * Fetches the log of the daily matches.
 */
public class DailyMatchesSummaryRequestEvent extends MatchRequestEvent<ResponseEvent> {
    public DailyMatchesSummaryRequestEvent() {
    }
}
