/*
 * Models one connection record that Gson fills from JSON and Realm stores, keyed by userId. Each
 * field's @SerializedName fixes its JSON key, so renaming a Java field keeps the wire format,
 * while changing an annotation value changes it. Public accessors forward to realmGet$/realmSet$
 * pairs, which Realm's proxy redirects to the database for managed objects; unmanaged instances
 * use the fields directly. No method validates or converts a value, and dates stay as the strings
 * received.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.MatchTalkConnectionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class MatchTalkConnection extends RealmObject implements MatchTalkConnectionRealmProxyInterface {
    /**
     * These three codes are the values connectionStatus is meant to hold. Nothing in this class
     * checks it, so any integer from JSON is stored unchanged, including 0 when the key is absent.
     */
    public static final int STATUS_RECEIVED_PENDING = 1;
    public static final int STATUS_SEND_PENDING = 2;
    public static final int STATUS_ACCEPTED = 3;

    /**
     * userId is both the Realm primary key and the "userId" JSON key, so at most one stored
     * connection exists per user id.
     */
    @PrimaryKey
    @SerializedName("userId")
    String userId;

    @SerializedName("handle")
    String handle;

    /**
     * age, gender, photoCount and connectionStatus are primitive ints. A missing or JSON-null
     * value leaves them at 0, so zero cannot be told apart from absent.
     */
    @SerializedName("age")
    int age;

    @SerializedName("gender")
    int gender;

    /**
     * primaryPhotoUri, its type and primaryPhotoId are three independent fields, and no code here
     * checks that they describe the same photo.
     */
    @SerializedName("primaryPhotoUri")
    String primaryPhotoUri;

    @SerializedName("primaryPhotoUriType")
    String primaryPhotoUriType;

    @SerializedName("photoCount")
    int photoCount;

    @SerializedName("primaryPhotoId")
    String primaryPhotoId;

    /**
     * location is a single free-form string, not a coordinate pair like MatchLocation.
     */
    @SerializedName("location")
    String location;

    /**
     * Primitive boolean flags default to false when their key is missing or null in the JSON.
     */
    @SerializedName("isProfileHighlighted")
    boolean isProfileHighlighted;

    /**
     * lastActiveDate, profileCreateDate, sentDate and respondedDate are kept as raw strings; this
     * class never parses or compares them.
     */
    @SerializedName("lastActiveDate")
    String lastActiveDate;

    @SerializedName("profileCreateDate")
    String profileCreateDate;

    @SerializedName("phoneNumber")
    String phoneNumber;

    /**
     * isNewConnection and isNew come from separate JSON keys, and setting one never changes the
     * other.
     */
    @SerializedName("isNewConnection")
    boolean isNewConnection;

    @SerializedName("connectionStatus")
    int connectionStatus;

    @SerializedName("isNew")
    boolean isNew;

    @SerializedName("isOnline")
    boolean isOnline;

    @SerializedName("isAvailableForChat")
    boolean isAvailableForChat;

    @SerializedName("sentDate")
    String sentDate;

    @SerializedName("respondedDate")
    String respondedDate;

    /**
     * Realm needs this public no-argument constructor. On a proxy it injects the object context
     * before any accessor runs; on a plain instance the check is false and nothing happens.
     */
    public MatchTalkConnection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters call realmGet$/realmSet$ rather than the fields. A managed proxy leaves
     * its own Java fields at their defaults and returns the stored values through those overridden
     * methods, so reading a field directly would give stale zeros and nulls.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getHandle() {
        return realmGet$handle();
    }

    public void setHandle(String handle) {
        realmSet$handle(handle);
    }

    public int getAge() {
        return realmGet$age();
    }

    public void setAge(int age) {
        realmSet$age(age);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public String getPrimaryPhotoUri() {
        return realmGet$primaryPhotoUri();
    }

    public void setPrimaryPhotoUri(String primaryPhotoUri) {
        realmSet$primaryPhotoUri(primaryPhotoUri);
    }

    public String getPrimaryPhotoUriType() {
        return realmGet$primaryPhotoUriType();
    }

    public void setPrimaryPhotoUriType(String primaryPhotoUriType) {
        realmSet$primaryPhotoUriType(primaryPhotoUriType);
    }

    public int getPhotoCount() {
        return realmGet$photoCount();
    }

    public void setPhotoCount(int photoCount) {
        realmSet$photoCount(photoCount);
    }

    public String getPrimaryPhotoId() {
        return realmGet$primaryPhotoId();
    }

    public void setPrimaryPhotoId(String primaryPhotoId) {
        realmSet$primaryPhotoId(primaryPhotoId);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    /**
     * For boolean properties the accessor names drop the "is" prefix on setters. For example,
     * setProfileHighlighted writes isProfileHighlighted, so the setter name differs from both the
     * field and the JSON key.
     */
    public boolean isProfileHighlighted() {
        return realmGet$isProfileHighlighted();
    }

    public void setProfileHighlighted(boolean profileHighlighted) {
        realmSet$isProfileHighlighted(profileHighlighted);
    }

    public String getLastActiveDate() {
        return realmGet$lastActiveDate();
    }

    public void setLastActiveDate(String lastActiveDate) {
        realmSet$lastActiveDate(lastActiveDate);
    }

    public String getProfileCreateDate() {
        return realmGet$profileCreateDate();
    }

    public void setProfileCreateDate(String profileCreateDate) {
        realmSet$profileCreateDate(profileCreateDate);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public boolean isNewConnection() {
        return realmGet$isNewConnection();
    }

    public void setNewConnection(boolean newConnection) {
        realmSet$isNewConnection(newConnection);
    }

    public int getConnectionStatus() {
        return realmGet$connectionStatus();
    }

    public void setConnectionStatus(int connectionStatus) {
        realmSet$connectionStatus(connectionStatus);
    }

    public boolean isNew() {
        return realmGet$isNew();
    }

    public void setNew(boolean aNew) {
        realmSet$isNew(aNew);
    }

    public boolean isOnline() {
        return realmGet$isOnline();
    }

    public void setOnline(boolean online) {
        realmSet$isOnline(online);
    }

    public boolean isAvailableForChat() {
        return realmGet$isAvailableForChat();
    }

    public void setAvailableForChat(boolean availableForChat) {
        realmSet$isAvailableForChat(availableForChat);
    }

    /**
     * Returns a constant false and reads no stored field, so the result is the same for every
     * instance, managed or not, and for any JSON received.
     */
    public boolean isMatchDiscountMessage() {
        return false;
    }

    public String getSentDate() {
        return realmGet$sentDate();
    }

    public void setSentDate(String sentDate) {
        realmSet$sentDate(sentDate);
    }

    public String getRespondedDate() {
        return realmGet$respondedDate();
    }

    public void setRespondedDate(String respondedDate) {
        realmSet$respondedDate(respondedDate);
    }

    /**
     * These realmGet$ methods are the unmanaged path and read the plain fields. The proxy
     * overrides each one, so logic added here never runs for objects already stored in Realm.
     */
    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public int realmGet$connectionStatus() {
        return connectionStatus;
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
    public boolean realmGet$isAvailableForChat() {
        return isAvailableForChat;
    }

    @Override
    public boolean realmGet$isNew() {
        return isNew;
    }

    @Override
    public boolean realmGet$isNewConnection() {
        return isNewConnection;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public boolean realmGet$isProfileHighlighted() {
        return isProfileHighlighted;
    }

    @Override
    public String realmGet$lastActiveDate() {
        return lastActiveDate;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public int realmGet$photoCount() {
        return photoCount;
    }

    @Override
    public String realmGet$primaryPhotoId() {
        return primaryPhotoId;
    }

    @Override
    public String realmGet$primaryPhotoUri() {
        return primaryPhotoUri;
    }

    @Override
    public String realmGet$primaryPhotoUriType() {
        return primaryPhotoUriType;
    }

    @Override
    public String realmGet$profileCreateDate() {
        return profileCreateDate;
    }

    @Override
    public String realmGet$respondedDate() {
        return respondedDate;
    }

    @Override
    public String realmGet$sentDate() {
        return sentDate;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * The realmSet$ methods mirror the getters. They assign the field only on unmanaged instances,
     * while a managed proxy's override writes the database instead, which must happen inside a
     * Realm write transaction.
     */
    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$connectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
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
    public void realmSet$isAvailableForChat(boolean isAvailableForChat) {
        this.isAvailableForChat = isAvailableForChat;
    }

    @Override
    public void realmSet$isNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public void realmSet$isNewConnection(boolean isNewConnection) {
        this.isNewConnection = isNewConnection;
    }

    @Override
    public void realmSet$isOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public void realmSet$isProfileHighlighted(boolean isProfileHighlighted) {
        this.isProfileHighlighted = isProfileHighlighted;
    }

    @Override
    public void realmSet$lastActiveDate(String lastActiveDate) {
        this.lastActiveDate = lastActiveDate;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$photoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    @Override
    public void realmSet$primaryPhotoId(String primaryPhotoId) {
        this.primaryPhotoId = primaryPhotoId;
    }

    @Override
    public void realmSet$primaryPhotoUri(String primaryPhotoUri) {
        this.primaryPhotoUri = primaryPhotoUri;
    }

    @Override
    public void realmSet$primaryPhotoUriType(String primaryPhotoUriType) {
        this.primaryPhotoUriType = primaryPhotoUriType;
    }

    @Override
    public void realmSet$profileCreateDate(String profileCreateDate) {
        this.profileCreateDate = profileCreateDate;
    }

    @Override
    public void realmSet$respondedDate(String respondedDate) {
        this.respondedDate = respondedDate;
    }

    @Override
    public void realmSet$sentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
