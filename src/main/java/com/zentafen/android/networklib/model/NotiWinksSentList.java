/*
 * Represents one entry of a sent list, with the same JSON keys, fields and accessors as
 * NotiWinksList but stored as its own Realm class. Its rows therefore live in a separate table,
 * and an entry for a given userId here never overwrites the one in NotiWinksList. Gson fills the
 * fields straight from JSON, and the public getters and setters delegate to realmGet$ and
 * realmSet$ accessors. On managed instances, the Realm proxy subclass overrides those accessors to
 * read and write the database. Implementing MemberSummary lets code show sent and received entries
 * through one interface.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.NotiWinksSentListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NotiWinksSentList extends RealmObject implements MemberSummary, NotiWinksSentListRealmProxyInterface {

    /**
     * Primary key for this table only: an update-style save with an existing userId replaces that
     * row, so each user appears at most once in the sent list.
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
     * Gson reads the JSON key receivedDate into this field; the Realm column takes the field name,
     * so renaming it needs a schema migration.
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
     * Stored exactly as the server's string; no date parsing happens in this class.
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
     * Saved as a link to a separate Location object and left null when the JSON omits it.
     */
    @SerializedName("location")
    private Location location;

    /**
     * A plain instance from Gson or new skips the branch; only a Realm proxy instance injects its
     * Realm context, which must happen before its accessors read the database.
     */
    public NotiWinksSentList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ because a managed proxy leaves the field at its default and serves
     * the stored value only through the overridden accessor.
     */
    @Override
    public long getUserId() {
        return realmGet$userId();
    }

    /**
     * Use only before the object is managed; Realm refuses to change the primary key of a managed
     * object.
     */
    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    @Override
    public String getHandle() {
        return realmGet$handle();
    }

    /**
     * On a managed instance every setter here writes to the database, so calls must sit inside a
     * Realm write transaction.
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

    /**
     * getMessageText, getLoginDate, isMessageUnread, getType and isPrivateModeItem are not
     * MemberSummary overrides and need this concrete type to be reached.
     */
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
     * This setter has no Is prefix, unlike setIsOnline, setIsSender and setIsReplyForFree, but it
     * writes the isUserProfileVisible column.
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
     * age, photoCount, activityStatus and location expose getters only; values reach them through
     * Gson or the realmSet$ accessors.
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
     * These accessors implement NotiWinksSentListRealmProxyInterface with plain field access; the
     * Realm proxy subclass overrides each of them on managed objects, so the public methods above
     * must not bypass them.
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
     * On an unmanaged instance these simply assign, without checks, so null strings and any int
     * range pass through unchanged.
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
     * On an unmanaged copy, this value picks which row an update-style save replaces.
     */
    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

}
