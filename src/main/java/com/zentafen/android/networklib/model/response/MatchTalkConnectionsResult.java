/*
 * Reads a page of MatchTalkConnection entries from "items" together with the server's "totalItems"
 * count, which is 0 when absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.MatchTalkConnection;

import java.util.ArrayList;

public class MatchTalkConnectionsResult extends MatchResult {
    @SerializedName("items")
    private ArrayList<MatchTalkConnection> items = new ArrayList();
    @SerializedName("totalItems")
    private int totalItems;

    public int getTotalItems() {
        return this.totalItems;
    }

    public ArrayList<MatchTalkConnection> getItems() {
        // Replaces a list nulled by an explicit JSON null, so callers always get a list back.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }
}
