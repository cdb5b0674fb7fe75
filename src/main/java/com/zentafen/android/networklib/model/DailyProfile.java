/*
 * Holds one daily match entry that Gson reads from JSON and that is passed around as a
 * Serializable object, without Realm storage. Outside code can only read its fields. Only
 * getMatchingReasons does any work: on its first call it folds the three separate reason fields
 * into one list and caches it.
 */
package com.zentafen.android.networklib.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DailyProfile implements Serializable {


    @SerializedName("UserId")
    private int userId;

    @SerializedName("Age")
    private int age;

    @SerializedName("DaysAgo")
    private String daysAgo;

    @SerializedName("EncryptedUserId")
    private String encryptedUserId;

    @SerializedName("Handle")
    private String handle;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Location")
    private String location;

    @SerializedName("InterestUpdatedAtUtc")
    private String interestUpdatedAtUtc;

    @SerializedName("OnlineNow")
    private boolean onlineNow;

    @SerializedName("PhotoCount")
    private int photoCount;

    @SerializedName("IsUserProfileVisible")
    private boolean userProfileVisible;

    @SerializedName("MatchingReason1")
    private String matchingReason1;

    @SerializedName("MatchingReason2")
    private String matchingReason2;

    @SerializedName("MatchingReason3")
    private String matchingReason3;

    @SerializedName("ProfileStatus")
    private String profileStatus;

    /**
     * Not tied to any server key above. Once getMatchingReasons builds it, it is kept, and as a
     * non-transient field it is also written by Java serialization.
     */
    private ArrayList<String> matchingReasons;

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

    public String getInterestUpdatedAtUtc() {
        return interestUpdatedAtUtc;
    }

    public boolean isOnlineNow() {
        return onlineNow;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isUserProfileVisible() {
        return userProfileVisible;
    }

    public String getProfileStatus() { return profileStatus; }

    public ArrayList<String> getMatchingReasons(){

        // Built only once, so later calls return the same list object, and a change a caller makes
        // to it shows on every later call.
        if (matchingReasons == null) {
            matchingReasons = new ArrayList<>();

            // TextUtils.isEmpty is true for both null and an empty string, so both are skipped.
            // For example, reasons "A", "" and null give a one-item list, and three nulls give an
            // empty list rather than null.
            if (!TextUtils.isEmpty(matchingReason1)) matchingReasons.add(matchingReason1);
            if (!TextUtils.isEmpty(matchingReason2)) matchingReasons.add(matchingReason2);
            if (!TextUtils.isEmpty(matchingReason3)) matchingReasons.add(matchingReason3);
        }

        return matchingReasons;
    }
}
