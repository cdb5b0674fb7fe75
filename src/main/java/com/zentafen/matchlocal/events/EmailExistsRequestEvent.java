/*
 * Request event that carries an email address and is sent without authentication.
 */
package com.zentafen.matchlocal.events;

public class EmailExistsRequestEvent extends RequestEvent<EmailExistsResponseEvent> {

    private final String email;

    public EmailExistsRequestEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns false, so this request is marked as not needing authentication.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }

}
