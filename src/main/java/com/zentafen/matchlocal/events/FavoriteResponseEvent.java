/*
 * Response to a favorite request whose success comes from the EnabledResult body.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.EnabledResult;

public class FavoriteResponseEvent extends ResponseEvent {

    private boolean favorited = false;

    @Override
    public boolean isSuccess() {
        // Returns false when the response or its body is missing. Otherwise it returns the payload
        // of the body cast to EnabledResult.
        return getResponse() != null && getResponse().body() != null ? ((EnabledResult) getResponse().body()).getPayload() : false;
    }
}
