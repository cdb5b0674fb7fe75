/*
 * Holds one member entry as both a Gson JSON target and a Realm table row keyed by userId, and
 * exposes it to callers through the MemberSummary interface. Gson fills the private fields from
 * the JSON keys named in each SerializedName annotation, and Realm persists those same fields. The
 * getters and setters only read and write the fields, with no conversion or checks.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * As its own RealmObject subclass it gets a separate Realm table, so a userId stored here does not
 * clash with the same userId stored by another model class.
 */
public class NotiFavsList extends RealmObject implements MemberSummary {

    /**
     * As the primary key, no two stored rows share a userId; when the JSON omits the key, Gson
     * leaves it at 0.
     */
    @SerializedName("userId")
    @PrimaryKey
    private long userId;

    @SerializedName("handle")
    private String handle;

    @SerializedName("messageUnread")
    private boolean messageUnread;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * The JSON key is receivedDate while the field and its accessors say receivedTimestamp, so
     * renaming either side alone breaks the mapping; the value stays the server's string and is
     * never parsed here.
     */
    @SerializedName("receivedDate")
    private String receivedTimestamp;

    @SerializedName("isOnline")
    private boolean isOnline;

    @SerializedName("messageText")
    private String messageText;

    @SerializedName("commType")
    private int commType;

    @SerializedName("encryptedUserId")
    private String encryptedUserId;

    @SerializedName("loginDate")
    private String loginDate;

    @SerializedName("isSender")
    private boolean isSender;

    @SerializedName("isNonSubPreview")
    private boolean isNonSubPreview;

    @SerializedName("isUserProfileVisible")
    private boolean isUserProfileVisible;

    @SerializedName("isReplyForFree")
    private boolean isReplyForFree;

    @SerializedName("type")
    private String type;

    @SerializedName("isPrivateModeItem")
    private boolean isPrivateModeItem;

    /**
     * age, location, photoCount and activityStatus have getters but no setters in this class, so
     * they are filled only by Gson from JSON or read back by Realm.
     */
    @SerializedName("age")
    private int age;

    @SerializedName("location")
    private Location location;

    @SerializedName("photoCount")
    private int photoCount;

    @SerializedName("activityStatus")
    private String activityStatus;

    @SerializedName("gender")
    private int gender;

    /**
     * Realm and Gson both create instances through this no-argument constructor, so booleans start
     * false, ints 0 and objects null, and any missing JSON key leaves that default in place.
     */
    public NotiFavsList() {
    }

    @Override
    public long getUserId() {
        return userId;
    }

    /**
     * On an object already managed by Realm, this and every other setter must run inside a write
     * transaction, and Realm rejects a change to the primary key of a managed object.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    /**
     * Not declared by MemberSummary, so code holding only the interface cannot read the unread
     * flag; the same holds for message text, login date, type and the private-mode flag.
     */
    public boolean isMessageUnread() {
        return messageUnread;
    }

    public void setMessageUnread(boolean messageUnread) {
        this.messageUnread = messageUnread;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String getReceivedTimestamp() {
        return receivedTimestamp;
    }

    public void setReceivedTimestamp(String receivedTimestamp) {
        this.receivedTimestamp = receivedTimestamp;
    }

    @Override
    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public int getCommType() {
        return commType;
    }

    public void setCommType(int commType) {
        this.commType = commType;
    }

    @Override
    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public void setEncryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public boolean isSender() {
        return isSender;
    }

    public void setIsSender(boolean isSender) {
        this.isSender = isSender;
    }

    @Override
    public boolean isNonSubPreview() {
        return isNonSubPreview;
    }

    public void setIsNonSubPreview(boolean isNonSubPreview) {
        this.isNonSubPreview = isNonSubPreview;
    }

    @Override
    public boolean isUserProfileVisible() {
        return isUserProfileVisible;
    }

    /**
     * The setter name drops the Is prefix that the neighbouring setters keep; Gson is unaffected
     * because it writes the field directly rather than calling setters.
     */
    public void setUserProfileVisible(boolean userProfileVisible) {
        isUserProfileVisible = userProfileVisible;
    }

    @Override
    public boolean isReplyForFree() {
        return isReplyForFree;
    }

    public void setIsReplyForFree(boolean isReplyForFree) {
        this.isReplyForFree = isReplyForFree;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrivateModeItem() {
        return isPrivateModeItem;
    }

    public void setPrivateModeItem(boolean privateModeItem) {
        isPrivateModeItem = privateModeItem;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public int getPhotoCount() {
        return photoCount;
    }

    @Override
    public String getActivityStatus() {
        return activityStatus;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

}
