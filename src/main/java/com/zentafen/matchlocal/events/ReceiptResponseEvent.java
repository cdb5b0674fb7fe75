package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MatchResult;

/**
 * Answer to ReceiptRequestEvent: the subscription confirmation, which the purchase screens show.
 */
public class ReceiptResponseEvent extends ResponseEvent {

    /**
     * The confirmation body, null without one.
     */
    @Override
    public MatchResult getResult() {
        return (MatchResult) super.getResult();
    }
}
