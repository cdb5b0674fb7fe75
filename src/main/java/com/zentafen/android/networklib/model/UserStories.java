/*
 * Gson-filled page of story items plus a total count; with no setters, only reflection fills it,
 * and items stays null when "items" is absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserStories implements Serializable {

    @SerializedName("items")
    @Expose
    private List<StoryItem> items = null;

    @SerializedName("totalItems")
    @Expose
    private int totalItems;

    public int getTotalItems() {
        return this.totalItems;
    }

    public List<StoryItem> getItems() {
        return this.items;
    }

}
