/*
 * Extends MatchResult with the list of profiles from the JSON items key; the list stays null when
 * that key is absent.
 */
package com.zentafen.android.networklib.model.options;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.response.MatchResult;

import java.util.List;

public class SearchResponse extends MatchResult {
    public SearchResponse() {
    }

    @Expose
    @SerializedName("items")
    private List<SearchProfile2> items = null;

    public List<SearchProfile2> getItems() {
        return items;
    }
}
