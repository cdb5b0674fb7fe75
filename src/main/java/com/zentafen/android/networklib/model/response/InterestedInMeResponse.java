package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.DailyProfile;

import java.util.List;

/**
 * The members who rated the user "yes" in daily matches (or whom the user rated), from the JSON
 * "Payload" field.
 */
public class InterestedInMeResponse extends BaseResponse {

    @SerializedName("Payload")
    private List<DailyProfile> profiles;

    /**
     * Null when Payload is absent.
     */
    public List<DailyProfile> getProfiles() {
        return profiles;
    }
}
