/*
 * getImpressions returns the response body cast to an ArrayList of impressions, or a new empty
 * list when the response or body is missing; getResult wraps that list in a fresh
 * TopSpotImpressionsResponse each call.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.TopSpotImpressionsResponse;

import java.util.ArrayList;

public class TopSpotImpressionResponseEvent extends ResponseEvent {

    // if you were anticipating an object here, just call getImpressions.
    @Override
    public MatchResult getResult(){
        return new TopSpotImpressionsResponse(getImpressions());
    }

    public ArrayList<TopSpotImpression> getImpressions() {
        return (getResponse() == null || getResponse().body() == null) ? new ArrayList<>() : (ArrayList<TopSpotImpression>) getResponse().body();

    }
}
