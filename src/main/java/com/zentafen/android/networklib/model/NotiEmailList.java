/*
 * Models one entry of an email-style notification list about another member, parsed by Gson from
 * JSON and stored by Realm with userId as its key. Its fields, JSON keys and accessors match
 * NotiAllList one for one. The two are kept as separate Realm classes, so each has its own set of
 * stored rows. Gson writes the fields by their @SerializedName keys, and callers read them through
 * the MemberSummary getters and the other accessors. Each of those calls a realmGet$/realmSet$
 * method, so a Realm proxy subclass can serve the stored row in place of the fields.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.NotiEmailListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NotiEmailList extends RealmObject implements MemberSummary, NotiEmailListRealmProxyInterface {

    @SerializedName("commType")
    private int commType;

    @SerializedName("messageText")
    private String messageText;

    @SerializedName("loginDate")
    private String loginDate;

    @SerializedName("encryptedUserId")
    private String encryptedUserId;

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

    /**
     * Primary key for this Realm class, so at most one NotiEmailList per userId exists in a Realm.
     * Entries parsed without a "userId" key all carry 0 and so compete for that same key.
     */
    @PrimaryKey
    @SerializedName("userId")
    private long userId;

    @SerializedName("handle")
    private String handle;

    @SerializedName("messageUnread")
    private boolean messageUnread;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * Read from the JSON key "receivedDate", not a key matching the field name. The value is held
     * as an unparsed string.
     */
    @SerializedName("receivedDate")
    private String receivedTimestamp;

    @SerializedName("isOnline")
    private boolean isOnline;

    @SerializedName("isPrivateModeItem")
    private boolean isPrivateModeItem;

    @SerializedName("age")
    private int age;

    @SerializedName("photoCount")
    private int photoCount;

    @SerializedName("activityStatus")
    private String activityStatus;

    /**
     * A nested JSON object under "location". Gson builds a Location from it, and Realm stores it
     * as a link to a Location object.
     */
    @SerializedName("location")
    private Location location;

    @SerializedName("gender")
    private int gender;

    /**
     * Only a RealmObjectProxy instance gets its object context injected. A plain instance made
     * with new, as Gson makes them through this constructor, skips this and keeps its values in
     * its fields.
     */
    public NotiEmailList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$userId instead of the field, so a proxy subclass override takes
     * effect. A managed object's own field does not carry the stored value, so reading it directly
     * would not return that value.
     */
    @Override
    public long getUserId() {
        return realmGet$userId();
    }

    /**
     * Realm rejects a change to the primary key of a managed object once it is set, so this setter
     * only has effect on an unmanaged instance.
     */
    public void setUserId(final long userId) {
        realmSet$userId(userId);
    }

    @Override
    public String getHandle() {
        return realmGet$handle();
    }

    public void setHandle(final String handle) {
        realmSet$handle(handle);
    }

    public boolean isMessageUnread() {
        return realmGet$messageUnread();
    }

    public void setMessageUnread(final boolean messageUnread) {
        realmSet$messageUnread(messageUnread);
    }

    @Override
    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(final String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    @Override
    public String getReceivedTimestamp() {
        return realmGet$receivedTimestamp();
    }

    public void setReceivedTimestamp(final String receivedTimestamp) {
        realmSet$receivedTimestamp(receivedTimestamp);
    }

    @Override
    public boolean isOnline() {
        return realmGet$isOnline();
    }

    public void setIsOnline(final boolean isOnline) {
        realmSet$isOnline(isOnline);
    }

    public String getMessageText() {
        return realmGet$messageText();
    }

    public void setMessageText(final String messageText) {
        realmSet$messageText(messageText);
    }

    /**
     * Returns the int exactly as read from the JSON key "commType". This class does not translate
     * it into named values.
     */
    @Override
    public int getCommType() {
        return realmGet$commType();
    }

    public void setCommType(final int commType) {
        realmSet$commType(commType);
    }

    @Override
    public String getEncryptedUserId() {
        return realmGet$encryptedUserId();
    }

    public void setEncryptedUserId(final String encryptedUserId) {
        realmSet$encryptedUserId(encryptedUserId);
    }

    public String getLoginDate() {
        return realmGet$loginDate();
    }

    public void setLoginDate(final String loginDate) {
        realmSet$loginDate(loginDate);
    }

    @Override
    public boolean isSender() {
        return realmGet$isSender();
    }

    public void setIsSender(final boolean isSender) {
        realmSet$isSender(isSender);
    }

    @Override
    public boolean isNonSubPreview() {
        return realmGet$isNonSubPreview();
    }

    public void setIsNonSubPreview(final boolean isNonSubPreview) {
        realmSet$isNonSubPreview(isNonSubPreview);
    }

    @Override
    public boolean isUserProfileVisible() {
        return realmGet$isUserProfileVisible();
    }

    /**
     * Sets the isUserProfileVisible field, though the method name has no "Is" as the other boolean
     * setters do.
     */
    public void setUserProfileVisible(final boolean userProfileVisible) {
        realmSet$isUserProfileVisible(userProfileVisible);
    }

    @Override
    public boolean isReplyForFree() {
        return realmGet$isReplyForFree();
    }

    public void setIsReplyForFree(final boolean isReplyForFree) {
        realmSet$isReplyForFree(isReplyForFree);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(final String type) {
        realmSet$type(type);
    }

    public boolean isPrivateModeItem() {
        return realmGet$isPrivateModeItem();
    }

    /**
     * Sets isPrivateModeItem. As with setUserProfileVisible, the "Is" from the field name is
     * dropped.
     */
    public void setPrivateModeItem(final boolean privateModeItem) {
        realmSet$isPrivateModeItem(privateModeItem);
    }

    /**
     * No public setter exists for age, photoCount, activityStatus or location. They get their
     * values from Gson, from Realm or from the realmSet$ methods.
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

    /**
     * Returns the int code from the JSON key "gender", or 0 when the key was missing.
     */
    @Override
    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(final int gender) {
        realmSet$gender(gender);
    }

    /**
     * The realmGet$/realmSet$ methods from here on implement NotiEmailListRealmProxyInterface and
     * touch only the fields. A Realm proxy subclass overrides them to work on the stored row, so
     * the public accessors above must call them instead of the fields.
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

    /**
     * Keeps the given reference without copying it, so on a plain instance later changes to that
     * Location are visible here.
     */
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
     * setUserId calls this, so the primary key rule on the userId field applies here as well.
     */
    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
