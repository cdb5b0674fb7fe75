package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.AgeVerificationResponse;

/**
 * Answer to AgeVerificationRequestEvent.
 */
public class AgeVerificationResponseEvent extends ResponseEvent {
    /**
     * False without a body.
     */
    public boolean isAgeVerified() {
        AgeVerificationResponse body = getResponse() != null ? (AgeVerificationResponse) getResponse().body() : null;
        return body != null && body.isAgeVerified();
    }
}
