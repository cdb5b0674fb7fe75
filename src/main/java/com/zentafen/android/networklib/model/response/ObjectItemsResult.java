/*
 * Reads "items" as untyped objects; the getter swaps a JSON-nulled list for an empty one and keeps
 * it.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjectItemsResult extends MatchResult {
    @SerializedName("items")
    private ArrayList<Object> items = new ArrayList();

    public ArrayList<Object> getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }
}
