package com.zentafen.matchlocal.events;

/**
 * Asks for the profile of the member who sent a message.
 */
public class SenderProfileRequestEvent extends MatchRequestEvent<ProfileResponseEvent> {
    private final String senderUserId;

    public SenderProfileRequestEvent(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
