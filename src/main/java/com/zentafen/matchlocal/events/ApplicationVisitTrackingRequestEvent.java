package com.zentafen.matchlocal.events;

/**
 * Records an app visit; pageName names the kind of visit (e.g. "normal").
 */
public class ApplicationVisitTrackingRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final String pageName;

    public ApplicationVisitTrackingRequestEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}
