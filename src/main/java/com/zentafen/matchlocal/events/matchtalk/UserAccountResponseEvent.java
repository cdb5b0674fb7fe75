package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.android.networklib.model.response.ItemsResult;
import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to UserAccountRequestEvent.
 */
public class UserAccountResponseEvent extends ResponseEvent {
    /**
     * The member's phone verification status, null without a body.
     */
    @Override
    public ItemsResult getResult() {
        return (ItemsResult) super.getResult();
    }

    public ItemsResult getUserAccount() {
        return getResult();
    }
}
