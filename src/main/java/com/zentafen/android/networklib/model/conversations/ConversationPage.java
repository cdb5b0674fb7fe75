/*
 * One page of conversations as returned in JSON, also usable as a Realm model. Only totalItems and
 * totalHiddenItems are persisted, because the paging fields and the item list carry @Ignore. Realm
 * therefore keeps just the counts, and any items must be stored on their own. The list starts null
 * and stays null when the JSON has no items key.
 */
package com.zentafen.android.networklib.model.conversations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.List;

@RealmClass
public class ConversationPage implements RealmModel {
    @SerializedName("pageIndex")
    @Expose
    @Ignore
    private int pageIndex;
    @SerializedName("pageSize")
    @Expose
    @Ignore
    private int pageSize;
    @SerializedName("maxResults")
    @Expose
    @Ignore
    private int maxResults;
    @SerializedName("totalItems")
    @Expose
    private int totalItems;
    /**
     * Not stored with the page; each ConversationItem is a Realm model of its own, keyed by
     * otherUserId.
     */
    @SerializedName("items")
    @Expose
    @Ignore
    private List<ConversationItem> items = null;

    /**
     * Persisted alongside totalItems, and 0 when the JSON omits it.
     */
    @SerializedName("totalHiddenItems")
    @Expose
    private int totalHiddenItems;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public List<ConversationItem> getItems() {
        return items;
    }

    public void setItems(List<ConversationItem> items) {
        this.items = items;
    }

    public int getTotalHiddenItems() {
        return totalHiddenItems;
    }

    public void setTotalHiddenItems(int totalHiddenItems) {
        this.totalHiddenItems = totalHiddenItems;
    }
}
