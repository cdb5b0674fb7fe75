/*
 * Carries one contact id, fixed at construction and stored as given, for an unblock request.
 */
package com.zentafen.matchlocal.events;

public class UnblockFromContactRequestEvent extends MatchRequestEvent<UnblockFromContactResponseEvent> {

    private final String contactId;

    public UnblockFromContactRequestEvent(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }
}
