/*
 * Reads the Payload array into Region objects; the field is public, so callers can read or replace
 * it without going through getRegions.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.Region;

import java.util.List;

public class RegionListResponse extends BaseResponse {

    @SerializedName("Payload")
    public List<Region> payload;

    public List<Region> getRegions() {
        return this.payload;
    }

}
