package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Sends the code the member received to verify the phone number.
 */
public class VerifyTokenRequestEvent extends MatchRequestEvent<VerifyTokenResponseEvent> {
    private final String phoneNumber;
    private final String token;

    public VerifyTokenRequestEvent(String phoneNumber, String token) {
        this.phoneNumber = phoneNumber;
        this.token = token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }
}
