package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.StatusResponse;

public class SubmitProfileResponseEvent extends ResponseEvent{
    public boolean isSuccessful(){
        // Throws if the result is absent or is not a StatusResponse.
        return ((StatusResponse) getResult()).getStatus();
    }

    /**
     * The same answer as isSuccessful, under the name the onboarding screen reads.
     */
    public boolean isSubmitProfileSuccess() {
        return isSuccessful();
    }
}
