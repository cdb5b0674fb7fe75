package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.model.response.RegionListResponse;
import java.util.List;

/**
 * Answer to CountriesRequestEvent.
 */
public class CountriesResponseEvent extends ResponseEvent {
    /**
     * Null without a body.
     */
    public List<Region> getCountries() {
        return getResponse() != null && getResponse().body() != null ? ((RegionListResponse) getResponse().body()).getRegions() : null;
    }
}
