/*
 * Records one photo impression: an encrypted user id, an impression date kept as a string, a photo
 * guid and a photo URL, read from or written to JSON and storable in Realm. The public constants
 * supply each JSON key, and each one also equals its Java field name. Public getters and setters
 * delegate to realmGet$/realmSet$, which a RealmObjectProxy subclass can override.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TopSpotImpressionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TopSpotImpression extends RealmObject implements TopSpotImpressionRealmProxyInterface {

    /**
     * Evaluates to the simple class name, "TopSpotImpression".
     */
    public static final String TAG = TopSpotImpression.class.getSimpleName();

    /**
     * These strings feed the SerializedName annotations below, so changing one changes the JSON
     * key read and written; each currently matches its field's name.
     */
    public static final String ENCRYPTED_USER_ID = "encryptedUserId";
    public static final String IMPRESSION_DATE = "impressionDate";
    public static final String PHOTO_GUID = "photoGuid";
    public static final String PHOTO_URL = "photoUrl";

    /**
     * There is no primary key, so Realm enforces no uniqueness and several impressions with the
     * same photoGuid or user can be stored side by side.
     */
    @SerializedName(ENCRYPTED_USER_ID)
    private String encryptedUserId;
    @SerializedName(IMPRESSION_DATE)
    private String impressionDate;
    @SerializedName(PHOTO_GUID)
    private String photoGuid;
    @SerializedName(PHOTO_URL)
    private String photoUrl;

    /**
     * Injects the object context only for a proxy instance; a plain new impression stays detached.
     */
    public TopSpotImpression() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEncryptedUserId() {
        return realmGet$encryptedUserId();
    }

    public void setEncryptedUserId(String encryptedUserId) {
        realmSet$encryptedUserId(encryptedUserId);
    }

    public String getImpressionDate() {
        return realmGet$impressionDate();
    }

    public void setImpressionDate(String impressionDate) {
        realmSet$impressionDate(impressionDate);
    }

    public String getPhotoGuid() {
        return realmGet$photoGuid();
    }

    public void setPhotoGuid(String photoGuid) {
        realmSet$photoGuid(photoGuid);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    @Override
    public String realmGet$encryptedUserId() {
        return encryptedUserId;
    }

    @Override
    public String realmGet$impressionDate() {
        return impressionDate;
    }

    @Override
    public String realmGet$photoGuid() {
        return photoGuid;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public void realmSet$encryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    @Override
    public void realmSet$impressionDate(String impressionDate) {
        this.impressionDate = impressionDate;
    }

    @Override
    public void realmSet$photoGuid(String photoGuid) {
        this.photoGuid = photoGuid;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
