package com.zentafen.android.networklib.model.options;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of a search profile's secondary photos, as the home stream shows it: its id (to like it),
 * its URL, and whether the user has already liked it. The home stream marks it liked once the
 * like is sent.
 */
public class SearchPhoto {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("isLiked")
    private boolean liked;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
