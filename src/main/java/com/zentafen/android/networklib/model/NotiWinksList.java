/*
 * Holds one entry of a notification list, filled by Gson from JSON and stored by Realm as a row
 * keyed by userId. Each public getter and setter forwards to a matching realmGet$ or realmSet$
 * accessor, and those accessors read or write the plain fields. On a managed instance, the Realm
 * proxy subclass overrides the accessors, so the same calls read and write the database instead.
 * Implementing MemberSummary lets callers handle these entries alongside NotiWinksSentList through
 * one interface.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.NotiWinksListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NotiWinksList extends RealmObject implements MemberSummary, NotiWinksListRealmProxyInterface {

    /**
     * Realm primary key: an update-style save of another entry with the same userId replaces the
     * stored row instead of adding a second one, so this table holds at most one entry per user.
     */
    @SerializedName("userId")
    @PrimaryKey
    private long userId;
    @SerializedName("commType")
    private int commType;
    @SerializedName("type")
    private String type;
    @SerializedName("encryptedUserId")
    private String encryptedUserId;
    @SerializedName("isSender")
    private boolean isSender;
    /**
     * The JSON key is receivedDate, but the field is receivedTimestamp; renaming the field also
     * renames the Realm column, which needs a schema migration.
     */
    @SerializedName("receivedDate")
    private String receivedTimestamp;
    @SerializedName("isReplyForFree")
    private boolean isReplyForFree;
    @SerializedName("isNonSubPreview")
    private boolean isNonSubPreview;
    @SerializedName("messageUnread")
    private boolean messageUnread;
    @SerializedName("messageText")
    private String messageText;
    /**
     * Kept as the raw server string; nothing in this class parses it or applies a time zone.
     */
    @SerializedName("loginDate")
    private String loginDate;
    @SerializedName("isOnline")
    private boolean isOnline;
    @SerializedName("isPrivateModeItem")
    private boolean isPrivateModeItem;
    @SerializedName("isUserProfileVisible")
    private boolean isUserProfileVisible;
    @SerializedName("photoCount")
    private int photoCount;
    @SerializedName("handle")
    private String handle;
    @SerializedName("age")
    private int age;
    @SerializedName("gender")
    private int gender;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("activityStatus")
    private String activityStatus;
    /**
     * Realm stores this as a link to a separate Location object; it stays null when the JSON has
     * no location key.
     */
    @SerializedName("location")
    private Location location;

    /**
     * Gson and callers using new get a plain instance, where the instanceof test is false and
     * nothing happens; only the Realm proxy subclass, when Realm creates it, takes the branch and
     * binds itself to its Realm before any accessor runs.
     */
    public NotiWinksList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$ rather than the field, because on a managed proxy the field keeps its
     * default and only the overridden accessor returns the stored value.
     */
    @Override
    public long getUserId() {
        return realmGet$userId();
    }

    /**
     * Only call this on an unmanaged instance before saving; Realm rejects a change to the primary
     * key of a managed object.
     */
    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    @Override
    public String getHandle() {
        return realmGet$handle();
    }

    /**
     * Like every setter here, on a managed instance this writes to the database and must run
     * inside a Realm write transaction.
     */
    public void setHandle(String handle) {
        realmSet$handle(handle);
    }

    public boolean isMessageUnread() {
        return realmGet$messageUnread();
    }

    public void setMessageUnread(boolean isMessageUnread) {
        realmSet$messageUnread(isMessageUnread);
    }

    @Override
    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    @Override
    public String getReceivedTimestamp() {
        return realmGet$receivedTimestamp();
    }

    public void setReceivedTimestamp(String receivedTimestamp) {
        realmSet$receivedTimestamp(receivedTimestamp);
    }

    @Override
    public boolean isOnline() {
        return realmGet$isOnline();
    }

    public void setIsOnline(boolean isOnline) {
        realmSet$isOnline(isOnline);
    }

    public String getMessageText() {
        return realmGet$messageText();
    }

    public void setMessageText(String messageText) {
        realmSet$messageText(messageText);
    }

    @Override
    public int getCommType() {
        return realmGet$commType();
    }

    public void setCommType(int commType) {
        realmSet$commType(commType);
    }

    @Override
    public String getEncryptedUserId() {
        return realmGet$encryptedUserId();
    }

    public void setEncryptedUserId(String encryptedUserId) {
        realmSet$encryptedUserId(encryptedUserId);
    }

    public String getLoginDate() {
        return realmGet$loginDate();
    }

    public void setLoginDate(String loginDate) {
        realmSet$loginDate(loginDate);
    }

    @Override
    public boolean isSender() {
        return realmGet$isSender();
    }

    public void setIsSender(boolean isSender) {
        realmSet$isSender(isSender);
    }

    @Override
    public boolean isNonSubPreview() {
        return realmGet$isNonSubPreview();
    }

    public void setIsNonSubPreview(boolean isNonSubPreview) {
        realmSet$isNonSubPreview(isNonSubPreview);
    }

    @Override
    public boolean isUserProfileVisible() {
        return realmGet$isUserProfileVisible();
    }

    /**
     * The name drops the Is prefix that setIsOnline and setIsSender use, though it still writes
     * the isUserProfileVisible column.
     */
    public void setUserProfileVisible(boolean isUserProfileVisible) {
        realmSet$isUserProfileVisible(isUserProfileVisible);
    }

    @Override
    public boolean isReplyForFree() {
        return realmGet$isReplyForFree();
    }

    public void setIsReplyForFree(boolean isReplyForFree) {
        realmSet$isReplyForFree(isReplyForFree);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public boolean isPrivateModeItem() { return realmGet$isPrivateModeItem(); }

    public void setPrivateModeItem(boolean isPrivateModeItem) {
        realmSet$isPrivateModeItem(isPrivateModeItem);
    }

    /**
     * age, photoCount, activityStatus and location have getters but no public setters; their
     * values arrive only through Gson or the realmSet$ accessors.
     */
    @Override
    public int getAge() {
        return realmGet$age();
    }

    @Override
    public int getPhotoCount() {
        return realmGet$photoCount();
    }

    @Override
    public String getActivityStatus() {
        return realmGet$activityStatus();
    }

    @Override
    public Location getLocation() {
        return realmGet$location();
    }

    @Override
    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    /**
     * The realmGet$ and realmSet$ methods implement NotiWinksListRealmProxyInterface and touch
     * only the fields; the Realm proxy subclass overrides them for managed objects, which is why
     * the public accessors above must call them instead of using the fields.
     */
    @Override
    public String realmGet$activityStatus() {
        return activityStatus;
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public int realmGet$commType() {
        return commType;
    }

    @Override
    public String realmGet$encryptedUserId() {
        return encryptedUserId;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$handle() {
        return handle;
    }

    @Override
    public boolean realmGet$isNonSubPreview() {
        return isNonSubPreview;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public boolean realmGet$isPrivateModeItem() {
        return isPrivateModeItem;
    }

    @Override
    public boolean realmGet$isReplyForFree() {
        return isReplyForFree;
    }

    @Override
    public boolean realmGet$isSender() {
        return isSender;
    }

    @Override
    public boolean realmGet$isUserProfileVisible() {
        return isUserProfileVisible;
    }

    @Override
    public Location realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$loginDate() {
        return loginDate;
    }

    @Override
    public String realmGet$messageText() {
        return messageText;
    }

    @Override
    public boolean realmGet$messageUnread() {
        return messageUnread;
    }

    @Override
    public int realmGet$photoCount() {
        return photoCount;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$receivedTimestamp() {
        return receivedTimestamp;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    /**
     * These setters only assign the field on an unmanaged instance, with no validation, so nulls,
     * empty strings and any int value are stored as given.
     */
    @Override
    public void realmSet$activityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$commType(int commType) {
        this.commType = commType;
    }

    @Override
    public void realmSet$encryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$handle(String handle) {
        this.handle = handle;
    }

    @Override
    public void realmSet$isNonSubPreview(boolean isNonSubPreview) {
        this.isNonSubPreview = isNonSubPreview;
    }

    @Override
    public void realmSet$isOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public void realmSet$isPrivateModeItem(boolean isPrivateModeItem) {
        this.isPrivateModeItem = isPrivateModeItem;
    }

    @Override
    public void realmSet$isReplyForFree(boolean isReplyForFree) {
        this.isReplyForFree = isReplyForFree;
    }

    @Override
    public void realmSet$isSender(boolean isSender) {
        this.isSender = isSender;
    }

    @Override
    public void realmSet$isUserProfileVisible(boolean isUserProfileVisible) {
        this.isUserProfileVisible = isUserProfileVisible;
    }

    @Override
    public void realmSet$location(Location location) {
        this.location = location;
    }

    @Override
    public void realmSet$loginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public void realmSet$messageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void realmSet$messageUnread(boolean messageUnread) {
        this.messageUnread = messageUnread;
    }

    @Override
    public void realmSet$photoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$receivedTimestamp(String receivedTimestamp) {
        this.receivedTimestamp = receivedTimestamp;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * On an unmanaged copy, the userId set here decides which stored row an update-style save
     * replaces.
     */
    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

}
