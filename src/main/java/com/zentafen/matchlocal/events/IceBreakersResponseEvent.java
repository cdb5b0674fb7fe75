package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.IceBreakersResult;

/**
 * Answer to IceBreakersRequestEvent.
 */
public class IceBreakersResponseEvent extends ResponseEvent {
    @Override
    public IceBreakersResult getResult() {
        return (IceBreakersResult) super.getResult();
    }
}
