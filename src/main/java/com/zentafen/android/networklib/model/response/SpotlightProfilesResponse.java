/*
 * Reads the Payload array as SpotlightProfile objects; unlike the profile list responses, it
 * starts with no default list, so a missing key gives null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.SpotlightProfile;

import java.util.List;

public class SpotlightProfilesResponse extends BaseResponse {

    @SerializedName(value = "Payload")
    private List<SpotlightProfile> payload;

    public List<SpotlightProfile> getSpotlightProfiles() {
        return payload;
    }

}
