/*
 * Carries a short profile summary filled by Gson (age, days-ago text, encrypted and numeric user
 * ids, handle, image URL, location and an on flag) and can be Java-serialized.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpotlightProfile implements Serializable {
    /**
     * These fields are public, so callers can assign them directly even though only getters are
     * declared. Unlike SearchProfile, this type is not a Realm object and has no primary key.
     */
    @SerializedName("Age")
    public int age;

    @SerializedName("DaysAgo")
    public String daysAgo;

    @SerializedName("EncryptedUserId")
    public String encryptedUserId;

    @SerializedName("Handle")
    public String handle;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("Location")
    public String location;

    @SerializedName("ProfileOn")
    public boolean profileOn;

    @SerializedName("UserId")
    public int userId;

    public int getAge() {
        return age;
    }

    public String getDaysAgo() {
        return daysAgo;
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

    public String getLocation() {
        return location;
    }

    public boolean isProfileOn() {
        return profileOn;
    }

    public int getUserId() {
        return userId;
    }
}
