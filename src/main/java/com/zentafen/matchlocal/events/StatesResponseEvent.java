/*
 * Reads regions straight from the response body; with no null check, a RegionListResponse body
 * must be present.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.model.response.RegionListResponse;

import java.util.List;

public class StatesResponseEvent extends ResponseEvent{
    public List<Region> getRegions(){
        return ((RegionListResponse) getResponse().body()).getRegions();
    }
}
