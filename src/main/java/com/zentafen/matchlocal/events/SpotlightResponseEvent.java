/*
 * Unwraps spotlight profiles from the result, or null when there is none; getRequestedCount
 * returns the originating SpotlightRequestEvent's duration days, so another request type fails its
 * cast.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.android.networklib.model.response.SpotlightProfilesResponse;

import java.util.List;

public class SpotlightResponseEvent extends ResponseEvent{
    public List<SpotlightProfile> getProfiles(){
        return getResult() == null ? null : ((SpotlightProfilesResponse) getResult()).getSpotlightProfiles();
    }

    public int getRequestedCount(){
        return ((SpotlightRequestEvent)getRequest()).getDurationDays();
    }
}
