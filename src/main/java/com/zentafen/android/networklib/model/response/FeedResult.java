/*
 * Reads the "items" array of VoicemailMessage entries, and the getter never returns null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.VoicemailMessage;

import java.util.ArrayList;

public class FeedResult extends MatchResult {
    @SerializedName("items")
    private ArrayList<VoicemailMessage> items = new ArrayList();

    public ArrayList<VoicemailMessage> getItems() {
        // An explicit JSON null overwrites the initial list, so a fresh empty list is installed
        // here and kept for later calls.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }
}
