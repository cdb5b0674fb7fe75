/*
 * Holds one profile entry as the server sends it, so Gson can fill it from JSON and Realm can
 * store it as a table row. Each field is tied to a JSON key by @SerializedName, and userId is the
 * Realm primary key, so stored rows are looked up and replaced by user. The class carries no
 * logic: every method is a plain getter or setter, and no field is derived from another. Keys
 * absent from the JSON leave ints at 0, booleans false and Strings null.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm generates a proxy subclass that overrides these accessors, so on a managed instance each
 * get or set goes to the database. It must run on the thread whose Realm returned the object, and
 * setters must run inside a write transaction.
 */
public class ConnectionProfile extends RealmObject {

    /**
     * Primary key: the Realm can hold only one row per userId. copyToRealmOrUpdate replaces the
     * row with the same id, and a plain copyToRealm of an id already stored throws.
     */
    @PrimaryKey
    @SerializedName("UserId")
    private int userId;

    /**
     * Int fields missing from the JSON stay 0, so a 0 here cannot be told apart from an absent
     * value.
     */
    @SerializedName("Age")
    private int age;

    /**
     * Strings missing from the JSON stay null, so callers must check before use.
     */
    @SerializedName("AgeRange")
    private String ageRange;

    @SerializedName("CallId")
    private String callId;

    @SerializedName("ConnectionType")
    private String connectionType;

    /**
     * Delivered as text, not as a count, and returned exactly as sent without parsing.
     */
    @SerializedName("DaysAgo")
    private String daysAgo;

    @SerializedName("EncryptedUserId")
    private String encryptedUserId;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("Handle")
    private String handle;

    /**
     * Booleans missing from the JSON stay false, so false may also mean the key was absent.
     */
    @SerializedName("HasBeenWinkedAt")
    private boolean hasBeenWinkedAt;

    @SerializedName("HasVipEmail")
    private boolean hasVipEmail;

    @SerializedName("Headline")
    private String headline;

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * The field keeps the Is prefix of its key, which is why its setter is setIsReconnect; the
     * same holds for isYourTurn and setIsYourTurn.
     */
    @SerializedName("IsReconnect")
    private boolean isReconnect;

    @SerializedName("IsYourTurn")
    private boolean isYourTurn;

    @SerializedName("LastActivityText")
    private String lastActivityText;

    @SerializedName("LastActivityTypeAction")
    private String lastActivityTypeAction;

    @SerializedName("Location")
    private String location;

    /**
     * Kept as the raw server string; no date parsing or time zone handling is done here.
     */
    @SerializedName("LoginDate")
    private String loginDate;

    /**
     * Like every int field here, Gson fails the whole parse if the JSON holds a fractional number
     * for it.
     */
    @SerializedName("NumberOfResults")
    private int numberOfResults;

    @SerializedName("Objective")
    private String objective;

    @SerializedName("OnlineNow")
    private boolean onlineNow;

    @SerializedName("PhotoCount")
    private int photoCount;

    @SerializedName("Position")
    private int position;

    @SerializedName("ProfileOn")
    private boolean profileOn;

    @SerializedName("Rank")
    private int rank;

    @SerializedName("ReverseRank")
    private int reverseRank;

    @SerializedName("SecondaryPhotoCount")
    private int secondaryPhotoCount;

    @SerializedName("Seeking")
    private String seeking;

    @SerializedName("Subjective")
    private String subjective;

    @SerializedName("WhoViewedMeDtMsg")
    private String whoViewedMeDtMsg;

    @SerializedName("WinkAllowed")
    private boolean winkAllowed;

    @SerializedName("YouActedLast")
    private String youActedLast;

    /**
     * The JSON key IsTopSpot lands in a field without the prefix, so its accessors are isTopSpot
     * and setTopSpot.
     */
    @SerializedName("IsTopSpot")
    private boolean topSpot;

    /**
     * Unlike every other key in this class, this one starts lower-case. Gson matches names
     * case-sensitively, so only the exact key isProfileHighlighted fills it.
     */
    @SerializedName("isProfileHighlighted")
    private boolean profileHighlighted;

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

    /**
     * The getter keeps the field's Has prefix after is, giving isHasBeenWinkedAt; isHasVipEmail
     * follows the same rule.
     */
    public boolean isHasBeenWinkedAt() {
        return hasBeenWinkedAt;
    }

    public void setHasBeenWinkedAt(boolean hasBeenWinkedAt) {
        this.hasBeenWinkedAt = hasBeenWinkedAt;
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
     * On an unmanaged copy this sets the key used when it is later saved. Realm refuses to change
     * the primary key of an object it already manages.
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

    public boolean isProfileHighlighted() {
        return profileHighlighted;
    }

    public void setProfileHighlighted(boolean profileHighlighted) {
        this.profileHighlighted = profileHighlighted;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public boolean isHasVipEmail() {
        return hasVipEmail;
    }

    public void setHasVipEmail(boolean hasVipEmail) {
        this.hasVipEmail = hasVipEmail;
    }

    public boolean isReconnect() {
        return isReconnect;
    }

    public void setIsReconnect(boolean reconnect) {
        isReconnect = reconnect;
    }

    public boolean isYourTurn() {
        return isYourTurn;
    }

    public void setIsYourTurn(boolean yourTurn) {
        isYourTurn = yourTurn;
    }

    public String getLastActivityText() {
        return lastActivityText;
    }

    public void setLastActivityText(String lastActivityText) {
        this.lastActivityText = lastActivityText;
    }

    public String getLastActivityTypeAction() {
        return lastActivityTypeAction;
    }

    public void setLastActivityTypeAction(String lastActivityTypeAction) {
        this.lastActivityTypeAction = lastActivityTypeAction;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getSubjective() {
        return subjective;
    }

    public void setSubjective(String subjective) {
        this.subjective = subjective;
    }

    public String getYouActedLast() {
        return youActedLast;
    }

    public void setYouActedLast(String youActedLast) {
        this.youActedLast = youActedLast;
    }
}
