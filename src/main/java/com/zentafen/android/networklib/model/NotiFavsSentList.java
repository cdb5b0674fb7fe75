/*
 * Holds one member entry as both a Gson JSON target and a Realm table row keyed by userId, with
 * the same fields, JSON keys and accessors as NotiFavsList. Gson fills the private fields from the
 * JSON keys in the SerializedName annotations, Realm stores them in a table of their own, and
 * callers read them through MemberSummary. Each accessor passes the field value straight through.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A distinct RealmObject subclass maps to its own table, so the same userId can be stored both
 * here and in NotiFavsList without one row replacing the other.
 */
public class NotiFavsSentList extends RealmObject implements MemberSummary {

    /**
     * Primary key of this table: a second row with an equal userId cannot coexist with the first,
     * and a JSON payload without the key yields 0.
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
     * The JSON key receivedDate feeds a field called receivedTimestamp; both names must stay in
     * step, and the string arrives and is returned exactly as the server sent it.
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
     * age, location, photoCount and activityStatus can only be set by Gson or Realm, since this
     * class exposes getters but no setters for them.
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
     * Both Realm and Gson rely on this no-argument constructor; fields start at false, 0 or null,
     * and any JSON key that is absent keeps that value.
     */
    public NotiFavsSentList() {
    }

    @Override
    public long getUserId() {
        return userId;
    }

    /**
     * When this object is managed by Realm, calling any setter outside a write transaction fails,
     * and Realm refuses to change the primary key of a managed row.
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
     * Outside MemberSummary, as are message text, login date, type and the private-mode flag, so
     * these need the concrete class to read.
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
     * Named without the Is prefix unlike the other boolean setters; Gson writes the field itself,
     * so the JSON mapping does not depend on this name.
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
