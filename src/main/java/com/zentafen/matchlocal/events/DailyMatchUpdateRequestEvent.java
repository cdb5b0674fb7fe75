package com.zentafen.matchlocal.events;

/**
 * Rates a daily match yes (interested) or no.
 */
public class DailyMatchUpdateRequestEvent extends MatchRequestEvent<DailyMatchUpdateResponseEvent> {
    private final boolean interested;
    private final int matchId;

    public DailyMatchUpdateRequestEvent(boolean interested, int matchId) {
        this.interested = interested;
        this.matchId = matchId;
    }

    public boolean isInterested() {
        return interested;
    }

    public int getMatchId() {
        return matchId;
    }
}
