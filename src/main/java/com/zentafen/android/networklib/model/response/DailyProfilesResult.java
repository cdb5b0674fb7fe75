/*
 * Reads DailyProfile entries from "Payload"; an absent key leaves the initial empty list, while an
 * explicit JSON null replaces it with null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.DailyProfile;

import java.util.ArrayList;
import java.util.List;

public class DailyProfilesResult extends MatchResult {
    @SerializedName("Payload")
    private List<DailyProfile> payload = new ArrayList();

    public List<DailyProfile> getPayload() {
        return this.payload;
    }
}
