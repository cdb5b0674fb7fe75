/*
 * Reads WowProfile entries from "Payload"; the @Expose mark keeps this field even in a Gson
 * instance that excludes unannotated fields.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.WowProfile;

import java.util.ArrayList;
import java.util.List;

public class WowProfilesResult extends MatchResult {
    @Expose
    @SerializedName("Payload")
    private List<WowProfile> payload = new ArrayList();

    public List<WowProfile> getPayload() {
        return this.payload;
    }
}
