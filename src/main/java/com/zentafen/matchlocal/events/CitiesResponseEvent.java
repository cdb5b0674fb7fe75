package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.model.response.RegionListResponse;
import java.util.List;

/**
 * Answer to CitiesRequestEvent.
 */
public class CitiesResponseEvent extends ResponseEvent {
    /**
     * Null without a body.
     */
    public List<Region> getCities() {
        return getResponse() != null && getResponse().body() != null ? ((RegionListResponse) getResponse().body()).getRegions() : null;
    }
}
