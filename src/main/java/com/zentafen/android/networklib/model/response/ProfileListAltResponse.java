/*
 * Reads a Profile list from either the Payload or the payload key; it starts from an empty list,
 * so a missing key yields an empty list rather than null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAltResponse extends BaseResponse {

    @SerializedName(value = "Payload", alternate = "payload")
    private List<Profile> payload;

    public ProfileListAltResponse() {
        payload = new ArrayList<Profile>();
    }

    public List<Profile> getProfiles() {
        return payload;
    }

}
