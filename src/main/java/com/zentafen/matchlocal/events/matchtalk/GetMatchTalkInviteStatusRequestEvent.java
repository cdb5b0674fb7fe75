package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Asks for the phone call invite status with the listed members.
 */
public class GetMatchTalkInviteStatusRequestEvent extends MatchRequestEvent<GetMatchTalkInviteStatusResponseEvent> {
    private final String userIds;

    public GetMatchTalkInviteStatusRequestEvent(String userIds) {
        this.userIds = userIds;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getUserId() {
        return userIds;
    }
}
