/*
 * Gson maps a user's profile from JSON into read-only fields: id, handle, age, primary photo uri,
 * location text and two flags. Missing keys leave null strings, age 0 and false flags.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("userId")
    private String userId;
    @SerializedName("handle")
    private String handle;
    @SerializedName("age")
    private int age;
    @SerializedName("primaryPhotoUri")
    private String primaryPhotoUri;
    /**
     * The JSON key keeps the is prefix that the field drops, and the getter isPrimaryPhotoLiked
     * adds it back.
     */
    @SerializedName("isPrimaryPhotoLiked")
    private boolean primaryPhotoLiked;
    /**
     * Location is plain text here, unlike the Location type returned by MemberSummary.
     */
    @SerializedName("location")
    private String location;
    @SerializedName("isOnline")
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public String getHandle() {
        return handle;
    }

    public int getAge() {
        return age;
    }

    public String getPrimaryPhotoUri() {
        return primaryPhotoUri;
    }

    public String getLocation() {
        return location;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPrimaryPhotoLiked() {
        return primaryPhotoLiked;
    }
}
