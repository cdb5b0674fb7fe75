/*
 * Wraps the String response body in a new StringHolderResponse each call, or returns null when
 * response or body is missing.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.StringHolderResponse;

public class TrackUserActivityPostResponseEvent extends ResponseEvent {
    @Override
    public MatchResult getResult(){
        return (getResponse() == null || getResponse().body() == null) ? null : new StringHolderResponse((String)getResponse().body());
    }
}
