/*
 * Stores the same member entry as NotiLikesList, field for field and with the same JSON keys and
 * accessors, but as a separate Realm class. Because Realm keeps each RealmObject subclass in its
 * own table, rows of this type never mix with NotiLikesList rows, and the same userId can appear
 * in both. Gson fills the fields from the annotated JSON keys, and callers read them mainly
 * through the MemberSummary getters. Any change to one class's fields or keys has to be repeated
 * in the other by hand, since nothing here shares code between them.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotiLikesSentList extends RealmObject implements MemberSummary {

    @SerializedName("type")
    private String type;
    @SerializedName("isSender")
    private boolean isSender;
    @SerializedName("encryptedUserId")
    private String encryptedUserId;
    @SerializedName("isNonSubPreview")
    private boolean isNonSubPreview;
    /**
     * The field is named receivedTimestamp but is read from the "receivedDate" key and held as an
     * unparsed string.
     */
    @SerializedName("receivedDate")
    private String receivedTimestamp;
    @SerializedName("isPrivateModeItem")
    private boolean isPrivateModeItem;
    @SerializedName("commType")
    private int commType;
    @SerializedName("loginDate")
    private String loginDate;
    @SerializedName("isUserProfileVisible")
    private boolean isUserProfileVisible;
    @SerializedName("isReplyForFree")
    private boolean isReplyForFree;
    @SerializedName("messageText")
    private String messageText;
    /**
     * Only gender among these one-line fields has a setter; the rest are set only when Gson parses
     * the JSON or Realm loads the row.
     */
    @SerializedName("gender") private int gender;
    @SerializedName("photoUrl") private String photoUrl;
    @SerializedName("photoCount") private int photoCount;
    @SerializedName("handle") private String handle;
    @SerializedName("age") private int age;
    @SerializedName("location") private Location location;
    @SerializedName("activityStatus") private String activityStatus;
    @SerializedName("messageUnread")
    private boolean messageUnread;
    @SerializedName("isOnline")
    private boolean isOnline;
    /**
     * The annotations are in the opposite order from NotiLikesList, which makes no difference;
     * userId is this table's unique key, so writing another entry with the same id overwrites the
     * stored one.
     */
    @SerializedName("userId")
    @PrimaryKey
    private long userId;

    /**
     * Kept public and empty because Realm requires a no-argument constructor to build objects, and
     * Gson can also use it.
     */
    public NotiLikesSentList() {
    }

    @Override
    public long getUserId() {
        return userId;
    }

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
     * Not part of MemberSummary, so code that only holds the interface type cannot see the unread
     * flag without casting to this class.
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
     * Assigns the field without this. because the parameter name differs; the setter names here do
     * not all follow one pattern (setIsSender, setUserProfileVisible), so search for the field
     * name when looking for its setter.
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

    /**
     * Null when the JSON had no "location" object.
     */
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
