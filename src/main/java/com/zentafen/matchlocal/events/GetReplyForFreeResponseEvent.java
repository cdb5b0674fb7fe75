package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.BaseResult;
import com.zentafen.android.networklib.model.response.NullableBooleanResult;

/**
 * Response event whose body is a plain Boolean, exposed both directly and wrapped as a result
 * object.
 */
public class GetReplyForFreeResponseEvent extends ResponseEvent {

    /**
     * Returns false when there is no response or no body; otherwise it returns the body cast to
     * Boolean.
     */
    public Boolean getFreeReply() {
        return getResponse() != null && getResponse().body() != null ? (Boolean) getResponse().body() : false;
    }

    @Override
    public BaseResult getResult() {
        // Never returns null. A missing response or body is wrapped as
        // NullableBooleanResult(false).
        return getResponse() != null && getResponse().body() != null ? new NullableBooleanResult((Boolean) getResponse().body()) : new NullableBooleanResult(false);
    }
}
