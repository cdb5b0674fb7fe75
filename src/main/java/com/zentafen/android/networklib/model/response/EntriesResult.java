/*
 * Reads the "items" array into ConnectionInfo entries; the list starts empty, so only an explicit
 * JSON null makes it null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;

public class EntriesResult extends MatchResult {
    @SerializedName("items")
    private List<ConnectionInfo> items = new ArrayList();

    public List<ConnectionInfo> getItems() {
        return this.items;
    }
}
