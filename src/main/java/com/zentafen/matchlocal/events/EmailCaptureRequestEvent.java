/*
 * Request event that carries an email address, fixed at construction, and is typed to an
 * EmailCaptureResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class EmailCaptureRequestEvent extends RequestEvent<EmailCaptureResponseEvent> {

    private final String email;

    public EmailCaptureRequestEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
