package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.MatchRequestEvent;

/**
 * Asks for a code to verify the member's phone number, by text or call (verificationType).
 */
public class PhoneVerificationRequestEvent extends MatchRequestEvent<PhoneVerificationResponeEvent> {
    private final String phoneNumber;
    private final int verificationType;

    public PhoneVerificationRequestEvent(String phoneNumber, int verificationType) {
        this.phoneNumber = phoneNumber;
        this.verificationType = verificationType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getVerificationType() {
        return verificationType;
    }
}
