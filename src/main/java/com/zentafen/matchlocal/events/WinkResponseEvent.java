package com.zentafen.matchlocal.events;

public class WinkResponseEvent extends ResponseEvent {
    public String getMessage() {
        // The message comes from the originating request, not from the server.
        WinkRequestEvent winkRequestEvent = ((WinkRequestEvent) getRequest());
        return winkRequestEvent.getMessage();
    }

    /** The handle of the member winked at, as the server's answer names it (postWink's body is a map). */
    public String getHandle() {
        Object body = isSuccess() ? getResponse().body() : null;
        return body instanceof java.util.Map ? (String) ((java.util.Map<?, ?>) body).get("Handle") : null;
    }

    /**
     * The wink went out: the server accepted the request.
     */
    public boolean isWinkSent() {
        return isSuccess();
    }
}
