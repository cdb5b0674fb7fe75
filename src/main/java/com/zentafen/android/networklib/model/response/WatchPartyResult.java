/*
 * Holds watch-party data: untyped "items", an app URI and "totalActiveItems". The count is an
 * Integer, so an absent key reads as null rather than 0.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchPartyResult extends MatchResult {
    @SerializedName("items")
    private List<Object> items = null;
    @SerializedName("totalActiveItems")
    private Integer totalActiveItems;
    @SerializedName("watchPartyAppUri")
    private String watchPartyAppUri;

    public String getWatchPartyAppUri() {
        return this.watchPartyAppUri;
    }

    public Integer getTotalActiveItems() {
        return this.totalActiveItems;
    }
}
