package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

/**
 * One profile of the "you might like" list (the mixer cards): who it is, both ids for liking or
 * passing, and what the card shows.
 */
public class RecordItem {

    @SerializedName("userId")
    private String userId;
    @SerializedName("encryptedUserId")
    private String encryptedUserId;
    @SerializedName("handle")
    private String handle;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("age")
    private int age;
    @SerializedName("location")
    private String location;

    public String getUserId() {
        return userId;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public String getHandle() {
        return handle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }
}
