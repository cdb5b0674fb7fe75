/*
 * Reads the Payload array into SearchProfile objects; getSearchProfiles returns the parsed list,
 * or null when the key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.SearchProfile;

import java.util.List;

public class SearchProfilesResponse extends BaseResponse{

    @SerializedName(value = "Payload")
    private List<SearchProfile> payload;

    public List<SearchProfile> getSearchProfiles() {
        return payload;
    }
}
