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

    /**
     * The same result as getStatus, under the name the top spot screens read.
     */
    public ActivationInfo getTopSpot() {
        return getStatus();
    }

    /**
     * The same result as getStatus, under the names the who-viewed-me and post-purchase screens read.
     */
    public ActivationInfo getTopSpotStatus() {
        return getStatus();
    }

    public ActivationInfo getStatusResult() {
        return getStatus();
    }
}
