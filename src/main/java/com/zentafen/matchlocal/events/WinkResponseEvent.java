package com.zentafen.matchlocal.events;

public class WinkResponseEvent extends ResponseEvent {
    public String getMessage() {
        // The message comes from the originating request, not from the server.
        WinkRequestEvent winkRequestEvent = ((WinkRequestEvent) getRequest());
        return winkRequestEvent.getMessage();
    }

    /**
     * The wink went out: the server accepted the request.
     */
    public boolean isWinkSent() {
        return isSuccess();
    }
}
