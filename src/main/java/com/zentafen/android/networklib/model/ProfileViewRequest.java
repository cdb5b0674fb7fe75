/*
 * Request body naming a viewed user id and a path, filled through setters for Gson. Its JSON keys
 * Path and UserIdViewed are capitalized, so a field rename must keep those exact keys.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class ProfileViewRequest {
    @SerializedName("Path")
    private String path;
    @SerializedName("UserIdViewed")
    private String userIdViewed;

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserIdViewed(String userIdViewed) {
        this.userIdViewed = userIdViewed;
    }
}
