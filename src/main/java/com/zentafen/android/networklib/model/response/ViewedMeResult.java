/*
 * Reads ViewedMeProfile entries from "Payload". Absent keys keep the empty list, but an explicit
 * JSON null leaves the getter returning null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.ViewedMeProfile;

import java.util.ArrayList;
import java.util.List;

public class ViewedMeResult extends MatchResult {
    @SerializedName("Payload")
    private List<ViewedMeProfile> payload = new ArrayList();

    public List<ViewedMeProfile> getPayload() {
        return this.payload;
    }
}
