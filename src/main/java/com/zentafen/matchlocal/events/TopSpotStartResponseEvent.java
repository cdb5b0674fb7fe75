package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.ActivationInfo;

public class TopSpotStartResponseEvent extends ResponseEvent {
    public ActivationInfo getStartResult(){
        // Null when there is no result. Otherwise it throws if the result is not an
        // ActivationInfo.
        return (getResult() != null ? (ActivationInfo) getResult() : null);
    }

    /**
     * The same result as getStartResult, under the name the dashboard reads.
     */
    public ActivationInfo getStatus() {
        return getStartResult();
    }
}
