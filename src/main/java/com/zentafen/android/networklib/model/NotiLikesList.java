/*
 * Holds one member entry that arrives as JSON from the server and is also stored as a row in a
 * local Realm database. Gson fills the private fields from the JSON keys named in each
 * @SerializedName annotation, and Realm persists the same object keyed by userId. Callers mostly
 * read it through the MemberSummary getters marked @Override. The other getters and the setters
 * cover fields that interface does not expose, or let code change a stored entry. Instances share
 * no state, and no call order is needed beyond Realm's usual rules for objects it manages.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotiLikesList extends RealmObject implements MemberSummary{

    @SerializedName("type")
    private String type;
    @SerializedName("isSender")
    private boolean isSender;
    @SerializedName("encryptedUserId")
    private String encryptedUserId;
    @SerializedName("isNonSubPreview")
    private boolean isNonSubPreview;
    /**
     * The JSON key is "receivedDate" while the field and its accessors say receivedTimestamp, so
     * renaming the Java field does not affect parsing but changing the annotation string does; the
     * value is kept as the raw string with no date parsing here.
     */
    @SerializedName("receivedDate")
    private String receivedTimestamp;
    @SerializedName("isPrivateModeItem")
    private boolean isPrivateModeItem;
    /**
     * Kept as the raw integer from the JSON; this class gives the values no meaning and does not
     * check them.
     */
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
     * Of these one-line fields only gender has a setter; age, photoCount, location and
     * activityStatus have getters alone, so their values come only from Gson deserialization or
     * from the Realm row.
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
     * Realm treats userId as the unique key, so a second object with the same userId written
     * through an update-style insert replaces the existing row instead of adding one; if the JSON
     * omits "userId" the field stays 0 and such entries collide on that key.
     */
    @PrimaryKey
    @SerializedName("userId")
    private long userId;

    /**
     * Realm needs a public no-argument constructor to create instances, and Gson can use it as
     * well, so it must stay even though it does nothing.
     */
    public NotiLikesList() {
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
     * The parameter name differs from the field, so the plain assignment needs no this.; the field
     * still maps to the "isUserProfileVisible" JSON key.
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
     * Returns null when the JSON carried no "location" object, so callers should check before
     * using it.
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
