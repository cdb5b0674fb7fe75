/*
 * Uses the same key mapping as ProfileListAltResponse: the Profile list comes from Payload or
 * payload and defaults to an empty list when neither key is present.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class ProfileListResponse extends BaseResponse{

    @SerializedName(value = "Payload", alternate = "payload")
    private List<Profile> payload;

    public ProfileListResponse() {
        payload = new ArrayList<Profile>();
    }

    public List<Profile> getProfiles() {
        return payload;
    }

}
