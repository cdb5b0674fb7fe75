/*
 * Reads "items" into RecordItem entries; the getter returns null, not an empty list, when the key
 * is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.RecordItem;

import java.util.List;

public class RecordListResult extends MatchResult {
    @SerializedName("items")
    private List<RecordItem> items = null;

    public List<RecordItem> getItems() {
        return this.items;
    }
}
