/*
 * Reads "items" into UserProfile entries; with the key absent, the getter returns null, not an
 * empty list.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.UserProfile;

import java.util.List;

public class ItemsListResult extends MatchResult {
    @SerializedName("items")
    private List<UserProfile> items = null;

    public List<UserProfile> getItems() {
        return this.items;
    }
}
