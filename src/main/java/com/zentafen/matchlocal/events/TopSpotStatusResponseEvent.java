package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.matchlocal.logging.AppLogger;

public class TopSpotStatusResponseEvent extends ResponseEvent {
    public TopSpotStatusResponseEvent() {

        AppLogger.debug("need line", "to break on");
    }

    /**
     * Logs on every call, then returns the result cast without a null check.
     */
    public ActivationInfo getStatus() {
        AppLogger.debug("need line", "to break on");

        return (ActivationInfo) getResult();
    }
}
