/*
 * getResult returns the response body as a SubscriptionStatusResponse, or null when response or
 * body is missing; each call with a body also copies two of its flags into renewing and trial.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.SubscriptionStatusResponse;

public class SubscriptionStatusResponseEvent extends ResponseEvent {
    private boolean renewing = false;
    private boolean trial = false;

    @Override
    public MatchResult getResult() {
        SubscriptionStatusResponse sub = null;
        if (getResponse() != null && getResponse().body() != null) {
            sub = (SubscriptionStatusResponse) getResponse().body();
            this.renewing = sub.isComplimentarySubscription();
            this.trial = sub.isItunesSubscription();
        }

        return sub;
    }
}
