/*
 * Builds an impression log for Gson from a call id, an integer search type and a list of
 * UserIdRequest entries, all set through setters before serialization.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImpressionLog {

    @SerializedName("callId")
    private String callId;

    @SerializedName("searchTypeId")
    private int searchTypeId;

    /**
     * Starts null, and with Gson's default settings it is left out of the JSON until
     * setImpressions supplies a list.
     */
    @SerializedName("impressions")
    private List<UserIdRequest> impressions = null;

    public void setCallId(final String callId) {
        this.callId = callId;
    }

    public void setSearchTypeId(final int searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public void setImpressions(final List<UserIdRequest> impressions) {
        this.impressions = impressions;
    }
}
