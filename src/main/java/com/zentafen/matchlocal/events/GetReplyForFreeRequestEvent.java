/*
 * Request event with no fields, typed to a GetReplyForFreeResponseEvent reply, that writes a debug
 * log line when it is built.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.matchlocal.logging.AppLogger;

public class GetReplyForFreeRequestEvent extends RequestEvent<GetReplyForFreeResponseEvent> {

    public GetReplyForFreeRequestEvent() {

        AppLogger.debug("GetReplyForFreeRequestEvent", "zero arg constructor");
    }
}
