/*
 * Holds one profile summary (age, handle, headline, photo counts, ranking numbers, online, wink
 * and highlight flags) read from JSON with mostly capitalised keys and stored in Realm keyed by
 * userId. Gson fills the fields directly by reflection, while the public getters and setters
 * delegate to realmGet$/realmSet$ pairs. A RealmObjectProxy subclass can override those pairs to
 * reach stored data, so one accessor call works on managed and detached profiles alike.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ViewedMeProfileRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ViewedMeProfile extends RealmObject implements ViewedMeProfileRealmProxyInterface {

    /**
     * int and boolean fields fall back to 0 and false when their key is missing, so a profile
     * without "Age" reads as age 0.
     */
    @SerializedName("Age")
    private int age;
    /**
     * Kept as the string the response sends; no range parsing happens here.
     */
    @SerializedName("AgeRange")
    private String ageRange;
    @SerializedName("CallId")
    private String callId;
    /**
     * A string, not a number, so whatever the response sends is kept verbatim; callers must not
     * assume it parses as an int.
     */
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
    /**
     * The JSON key "IsTopSpot" maps to a field without the Is prefix, so Realm queries name it
     * topSpot while the JSON uses IsTopSpot.
     */
    @SerializedName("IsTopSpot")
    private boolean topSpot;
    /**
     * Kept as a raw string; no URL validation happens here.
     */
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Location")
    private String location;
    /**
     * Stored as a raw string; no date parsing or time-zone handling happens in this class.
     */
    @SerializedName("LoginDate")
    private String loginDate;
    /**
     * Copied onto each profile as sent; nothing here checks it against the other numbers such as
     * position or rank.
     */
    @SerializedName("NumberOfResults")
    private int numberOfResults;
    /**
     * Holds the value from the response at the time it was read; nothing in this class refreshes
     * it.
     */
    @SerializedName("OnlineNow")
    private boolean onlineNow;
    /**
     * photoCount and secondaryPhotoCount are separate values from the response; nothing here adds
     * or compares them.
     */
    @SerializedName("PhotoCount")
    private int photoCount;
    @SerializedName("Position")
    private int position;
    @SerializedName("ProfileOn")
    private boolean profileOn;
    /**
     * rank and reverseRank are stored independently; neither setter derives or checks the other.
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
     * Realm's primary key: two stored profiles can't share a userId, so an update-style copy of a
     * profile with an existing id replaces that row, while a plain insert of a duplicate fails. A
     * profile whose JSON lacks "UserId" gets id 0, and a second such profile collides with it.
     */
    @SerializedName("UserId")
    @PrimaryKey
    private int userId;
    @SerializedName("WhoViewedMeDtMsg")
    private String whoViewedMeDtMsg;
    /**
     * The JSON key "IsNewWhoViewedMe" differs from the field name newWhoViewedMe, which is the
     * name Realm stores and queries by.
     */
    @SerializedName("IsNewWhoViewedMe")
    private boolean newWhoViewedMe;
    @SerializedName("WinkAllowed")
    private boolean winkAllowed;
    /**
     * Unlike the other keys this one starts with a lowercase letter; Gson matches keys
     * case-sensitively, so a response sending "IsProfileHighlighted" would leave this false.
     */
    @SerializedName("isProfileHighlighted")
    private boolean profileHighlighted;

    /**
     * Only a RealmObjectProxy subclass gets its object context injected here; a profile built with
     * new skips the branch, stays unmanaged and keeps its values in these fields until it is
     * copied into Realm.
     */
    public ViewedMeProfile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor delegates to its realmGet$/realmSet$ pair instead of touching the
     * field, so the same call reads stored data on a managed proxy and the field on a detached
     * copy.
     */
    public int getAge() {
        return this.realmGet$age();
    }

    /**
     * On a managed profile, this and every other setter must run inside a Realm write transaction;
     * on a detached one it only assigns.
     */
    public void setAge(int age) {
        this.realmSet$age(age);
    }

    public String getAgeRange() {
        return this.realmGet$ageRange();
    }

    public void setAgeRange(String ageRange) {
        this.realmSet$ageRange(ageRange);
    }

    public String getCallId() {
        return this.realmGet$callId();
    }

    public void setCallId(String callId) {
        this.realmSet$callId(callId);
    }

    public String getDaysAgo() {
        return this.realmGet$daysAgo();
    }

    public void setDaysAgo(String daysAgo) {
        this.realmSet$daysAgo(daysAgo);
    }

    public String getEncryptedUserId() {
        return this.realmGet$encryptedUserId();
    }

    public void setEncryptedUserId(String encryptedUserId) {
        this.realmSet$encryptedUserId(encryptedUserId);
    }

    public String getGender() {
        return this.realmGet$gender();
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    public String getHandle() {
        return this.realmGet$handle();
    }

    public void setHandle(String handle) {
        this.realmSet$handle(handle);
    }

    public String getHeadline() {
        return this.realmGet$headline();
    }

    public void setHeadline(String headline) {
        this.realmSet$headline(headline);
    }

    public String getImageUrl() {
        return this.realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        this.realmSet$imageUrl(imageUrl);
    }

    public boolean isTopSpot() {
        return this.realmGet$topSpot();
    }

    public void setTopSpot(boolean topSpot) {
        this.realmSet$topSpot(topSpot);
    }

    public String getLocation() {
        return this.realmGet$location();
    }

    public void setLocation(String location) {
        this.realmSet$location(location);
    }

    public String getLoginDate() {
        return this.realmGet$loginDate();
    }

    public void setLoginDate(String loginDate) {
        this.realmSet$loginDate(loginDate);
    }

    public int getNumberOfResults() {
        return this.realmGet$numberOfResults();
    }

    public void setNumberOfResults(int numberOfResults) {
        this.realmSet$numberOfResults(numberOfResults);
    }

    public boolean isOnlineNow() {
        return this.realmGet$onlineNow();
    }

    public void setOnlineNow(boolean onlineNow) {
        this.realmSet$onlineNow(onlineNow);
    }

    public int getPhotoCount() {
        return this.realmGet$photoCount();
    }

    public void setPhotoCount(int photoCount) {
        this.realmSet$photoCount(photoCount);
    }

    public int getPosition() {
        return this.realmGet$position();
    }

    public void setPosition(int position) {
        this.realmSet$position(position);
    }

    public boolean isProfileOn() {
        return this.realmGet$profileOn();
    }

    public void setProfileOn(boolean profileOn) {
        this.realmSet$profileOn(profileOn);
    }

    public int getRank() {
        return this.realmGet$rank();
    }

    public void setRank(int rank) {
        this.realmSet$rank(rank);
    }

    public int getReverseRank() {
        return this.realmGet$reverseRank();
    }

    public void setReverseRank(int reverseRank) {
        this.realmSet$reverseRank(reverseRank);
    }

    public int getSecondaryPhotoCount() {
        return this.realmGet$secondaryPhotoCount();
    }

    public void setSecondaryPhotoCount(int secondaryPhotoCount) {
        this.realmSet$secondaryPhotoCount(secondaryPhotoCount);
    }

    public String getSeeking() {
        return this.realmGet$seeking();
    }

    public void setSeeking(String seeking) {
        this.realmSet$seeking(seeking);
    }

    public int getUserId() {
        return this.realmGet$userId();
    }

    /**
     * Realm does not allow changing the primary key of a managed object, so set userId before the
     * profile is stored.
     */
    public void setUserId(int userId) {
        this.realmSet$userId(userId);
    }

    public String getWhoViewedMeDtMsg() {
        return this.realmGet$whoViewedMeDtMsg();
    }

    public void setWhoViewedMeDtMsg(String whoViewedMeDtMsg) {
        this.realmSet$whoViewedMeDtMsg(whoViewedMeDtMsg);
    }

    public boolean isNewWhoViewedMe() {
        return this.realmGet$newWhoViewedMe();
    }

    public void setNewWhoViewedMe(boolean newWhoViewedMe) {
        this.realmSet$newWhoViewedMe(newWhoViewedMe);
    }

    public boolean isWinkAllowed() {
        return this.realmGet$winkAllowed();
    }

    public void setWinkAllowed(boolean winkAllowed) {
        this.realmSet$winkAllowed(winkAllowed);
    }

    public boolean isProfileHighlighted() {
        return this.realmGet$profileHighlighted();
    }

    public void setProfileHighlighted(boolean profileHighlighted) {
        this.realmSet$profileHighlighted(profileHighlighted);
    }

    /**
     * Base accessor pairs for the proxy interface: on a plain instance each returns or assigns its
     * field with no validation, so null, empty strings and negative numbers pass through
     * unchanged.
     */
    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$ageRange() {
        return ageRange;
    }

    @Override
    public String realmGet$callId() {
        return callId;
    }

    @Override
    public String realmGet$daysAgo() {
        return daysAgo;
    }

    @Override
    public String realmGet$encryptedUserId() {
        return encryptedUserId;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$handle() {
        return handle;
    }

    @Override
    public String realmGet$headline() {
        return headline;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$loginDate() {
        return loginDate;
    }

    @Override
    public boolean realmGet$newWhoViewedMe() {
        return newWhoViewedMe;
    }

    @Override
    public int realmGet$numberOfResults() {
        return numberOfResults;
    }

    @Override
    public boolean realmGet$onlineNow() {
        return onlineNow;
    }

    @Override
    public int realmGet$photoCount() {
        return photoCount;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public boolean realmGet$profileHighlighted() {
        return profileHighlighted;
    }

    @Override
    public boolean realmGet$profileOn() {
        return profileOn;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public int realmGet$reverseRank() {
        return reverseRank;
    }

    @Override
    public int realmGet$secondaryPhotoCount() {
        return secondaryPhotoCount;
    }

    @Override
    public String realmGet$seeking() {
        return seeking;
    }

    @Override
    public boolean realmGet$topSpot() {
        return topSpot;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$whoViewedMeDtMsg() {
        return whoViewedMeDtMsg;
    }

    @Override
    public boolean realmGet$winkAllowed() {
        return winkAllowed;
    }

    /**
     * Renaming any field here changes the Realm schema, so existing stored data needs a migration,
     * while the JSON key stays whatever its SerializedName says.
     */
    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$ageRange(String ageRange) {
        this.ageRange = ageRange;
    }

    @Override
    public void realmSet$callId(String callId) {
        this.callId = callId;
    }

    @Override
    public void realmSet$daysAgo(String daysAgo) {
        this.daysAgo = daysAgo;
    }

    @Override
    public void realmSet$encryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$handle(String handle) {
        this.handle = handle;
    }

    @Override
    public void realmSet$headline(String headline) {
        this.headline = headline;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$loginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public void realmSet$newWhoViewedMe(boolean newWhoViewedMe) {
        this.newWhoViewedMe = newWhoViewedMe;
    }

    @Override
    public void realmSet$numberOfResults(int numberOfResults) {
        this.numberOfResults = numberOfResults;
    }

    @Override
    public void realmSet$onlineNow(boolean onlineNow) {
        this.onlineNow = onlineNow;
    }

    @Override
    public void realmSet$photoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$profileHighlighted(boolean profileHighlighted) {
        this.profileHighlighted = profileHighlighted;
    }

    @Override
    public void realmSet$profileOn(boolean profileOn) {
        this.profileOn = profileOn;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$reverseRank(int reverseRank) {
        this.reverseRank = reverseRank;
    }

    @Override
    public void realmSet$secondaryPhotoCount(int secondaryPhotoCount) {
        this.secondaryPhotoCount = secondaryPhotoCount;
    }

    @Override
    public void realmSet$seeking(String seeking) {
        this.seeking = seeking;
    }

    @Override
    public void realmSet$topSpot(boolean topSpot) {
        this.topSpot = topSpot;
    }

    /**
     * On a detached profile this only assigns; the key becomes fixed once the profile is stored in
     * Realm.
     */
    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$whoViewedMeDtMsg(String whoViewedMeDtMsg) {
        this.whoViewedMeDtMsg = whoViewedMeDtMsg;
    }

    @Override
    public void realmSet$winkAllowed(boolean winkAllowed) {
        this.winkAllowed = winkAllowed;
    }

}
