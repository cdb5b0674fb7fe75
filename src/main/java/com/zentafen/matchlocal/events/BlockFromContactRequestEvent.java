package com.zentafen.matchlocal.events;

/**
 * Blocks a member from contacting the current member.
 */
public class BlockFromContactRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final String contactId;

    public BlockFromContactRequestEvent(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }
}
