/*
 * A parameterless top spot status request; each construction writes a debug log line.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.matchlocal.logging.AppLogger;

public class TopSpotStatusRequestEvent extends MatchRequestEvent<TopSpotStatusResponseEvent> {
    public TopSpotStatusRequestEvent(){

        AppLogger.debug("need line", "to break on");
    }
}
