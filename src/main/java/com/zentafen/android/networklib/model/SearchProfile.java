/*
 * Holds one search-result profile that Gson fills from a JSON object, using the keys named in the
 * @SerializedName annotations, and that Realm stores as a row keyed by userId. Fields are reached
 * only through their paired getters and setters. On an object Realm already manages, those
 * accessors read and write the stored row, so the setters must then run inside a Realm write
 * transaction. Keys missing from the JSON leave int fields at 0, boolean fields at false and
 * String fields at null.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SearchProfile extends RealmObject {

    /**
     * Age arrives as a JSON number and is kept as an int, while AgeRange and DaysAgo below are
     * kept as text exactly as sent.
     */
    @SerializedName("Age")
    private int age;

    @SerializedName("AgeRange")
    private String ageRange;

    @SerializedName("CallId")
    private String callId;

    @SerializedName("DaysAgo")
    private String daysAgo;

    @SerializedName("EncryptedUserId")
    private String encryptedUserId;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("Handle")
    private String handle;

    @SerializedName("Headline")
    private String headline;

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * Boolean keys that begin with Is or Has are stored under shorter field names, and their
     * accessors use the is prefix. The JSON key stays fixed by the annotation, so renaming a field
     * does not change what Gson reads.
     */
    @SerializedName("IsTopSpot")
    private boolean topSpot;

    @SerializedName("Location")
    private String location;

    @SerializedName("LoginDate")
    private String loginDate;

    /**
     * NumberOfResults is a per-object field, so each stored profile keeps whatever count arrived
     * with it, and nothing here keeps those copies in step.
     */
    @SerializedName("NumberOfResults")
    private int numberOfResults;

    @SerializedName("OnlineNow")
    private boolean onlineNow;

    @SerializedName("PhotoCount")
    private int photoCount;

    @SerializedName("Position")
    private int position;

    @SerializedName("PrimaryPhotoGuid")
    private String primaryPhotoGuid;

    @SerializedName("HasLikedPrimaryPhoto")
    private boolean likedPrimaryPhoto;

    /**
     * Unlike the other keys, this one begins with a lowercase letter, and Gson matches keys
     * case-sensitively, so a payload sending IsProfileHighlighted would leave this field false.
     */
    @SerializedName("isProfileHighlighted")
    private boolean profileHighlighted;

    @SerializedName("ProfileOn")
    private boolean profileOn;

    /**
     * Rank and ReverseRank are stored separately as received, and neither is computed from the
     * other here.
     */
    @SerializedName("Rank")
    private int rank;

    @SerializedName("ReverseRank")
    private int reverseRank;

    @SerializedName("SecondaryPhotoCount")
    private int secondaryPhotoCount;

    @SerializedName("Seeking")
    private String seeking;

    /**
     * As the Realm primary key, userId identifies the stored row: two profiles carrying the same
     * UserId refer to one record, and a profile whose JSON lacks UserId gets the key 0.
     */
    @SerializedName("UserId")
    @PrimaryKey
    private int userId;

    @SerializedName("WhoViewedMeDtMsg")
    private String whoViewedMeDtMsg;

    @SerializedName("WinkAllowed")
    private boolean winkAllowed;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getDaysAgo() {
        return daysAgo;
    }

    public void setDaysAgo(String daysAgo) {
        this.daysAgo = daysAgo;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public void setEncryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isTopSpot() {
        return topSpot;
    }

    public void setTopSpot(boolean topSpot) {
        this.topSpot = topSpot;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public int getNumberOfResults() {
        return numberOfResults;
    }

    public void setNumberOfResults(int numberOfResults) {
        this.numberOfResults = numberOfResults;
    }

    public boolean isOnlineNow() {
        return onlineNow;
    }

    public void setOnlineNow(boolean onlineNow) {
        this.onlineNow = onlineNow;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrimaryPhotoGuid() {
        return primaryPhotoGuid;
    }

    public void setPrimaryPhotoGuid(String primaryPhotoGuid) {
        this.primaryPhotoGuid = primaryPhotoGuid;
    }

    public boolean isLikedPrimaryPhoto() {
        return likedPrimaryPhoto;
    }

    public void setLikedPrimaryPhoto(boolean likedPrimaryPhoto) {
        this.likedPrimaryPhoto = likedPrimaryPhoto;
    }

    public boolean isProfileOn() {
        return profileOn;
    }

    public void setProfileOn(boolean profileOn) {
        this.profileOn = profileOn;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getReverseRank() {
        return reverseRank;
    }

    public void setReverseRank(int reverseRank) {
        this.reverseRank = reverseRank;
    }

    public int getSecondaryPhotoCount() {
        return secondaryPhotoCount;
    }

    public void setSecondaryPhotoCount(int secondaryPhotoCount) {
        this.secondaryPhotoCount = secondaryPhotoCount;
    }

    public String getSeeking() {
        return seeking;
    }

    public void setSeeking(String seeking) {
        this.seeking = seeking;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Realm refuses to change the primary key of an object it already manages, so set the id only
     * on an unmanaged object before it is written.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWhoViewedMeDtMsg() {
        return whoViewedMeDtMsg;
    }

    public void setWhoViewedMeDtMsg(String whoViewedMeDtMsg) {
        this.whoViewedMeDtMsg = whoViewedMeDtMsg;
    }

    public boolean isWinkAllowed() {
        return winkAllowed;
    }

    public void setWinkAllowed(boolean winkAllowed) {
        this.winkAllowed = winkAllowed;
    }

    /**
     * These accessors come after the others but belong to the profileHighlighted field declared
     * among the other booleans.
     */
    public boolean isProfileHighlighted() {
        return profileHighlighted;
    }

    public void setProfileHighlighted(boolean profileHighlighted) {
        this.profileHighlighted = profileHighlighted;
    }

}
