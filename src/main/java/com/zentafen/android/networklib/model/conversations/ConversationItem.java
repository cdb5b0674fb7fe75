/*
 * One row of a conversation list, filled by Gson from JSON and stored by Realm with otherUserId as
 * primary key, so at most one stored row exists per other user. Several int fields hold codes from
 * constants declared beside them: gender, interaction event and primary photo type. The row kind
 * has both a JSON type and a conversationType, which has no Gson annotation and is changed only
 * through its setter.
 */
package com.zentafen.android.networklib.model.conversations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ConversationItem implements RealmModel {

    /**
     * Codes for the kind of row, with 0 for an ordinary message and 1 to 3 for the three special
     * rows named below.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_SAFETY = 2;
    public static final int TYPE_RFF_BANNER = 3;


    @SerializedName("gender")
    @Expose
    private int gender;
    /**
     * Codes for the gender field above; 0 is also what a missing gender key leaves.
     */
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    @SerializedName("interactionEventType")
    @Expose
    private int interactionEventType;

    /**
     * Received events run from 1 to 6 and sent events from 11 to 14, so a sent code is its
     * received counterpart plus 10; for example, wink received 1 pairs with wink sent 11. Interest
     * and RFF have no sent code.
     */
    public static final int EVENT_TYPE_WINK_RECEIVED = 1;
    public static final int EVENT_TYPE_FAVORITE_RECEIVED = 2;
    public static final int EVENT_TYPE_PHOTO_LIKE_RECEIVED = 3;
    public static final int EVENT_TYPE_MESSAGE_RECEIVED = 4;
    public static final int EVENT_TYPE_INTEREST_RECEIVED = 5;
    public static final int EVENT_TYPE_RFF_RECEIVED = 6;

    public static final int EVENT_TYPE_WINK_SENT = 11;
    public static final int EVENT_TYPE_FAVORITE_SENT = 12;
    public static final int EVENT_TYPE_PHOTO_LIKE_SENT = 13;
    public static final int EVENT_TYPE_MESSAGE_SENT = 14;

    @SerializedName("handle")
    @Expose
    private String handle;

    /**
     * Realm primary key, unique among stored rows. Realm does not allow changing it once an object
     * is managed, so setOtherUserId only changes unmanaged copies.
     */
    @PrimaryKey
    @SerializedName("otherUserId")
    @Expose
    private String otherUserId;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("sentDate")
    @Expose
    private String sentDate;

    /**
     * 0 when the JSON omits the count.
     */
    @SerializedName("newMessageCount")
    @Expose
    private int newMessageCount;

    @SerializedName("primaryPhotoUri")
    @Expose
    private String primaryPhotoUri;

    /**
     * Codes for primaryPhotoUriType, which tells what kind of image primaryPhotoUri holds.
     */
    public static final int PRIMARY_PHOTO_MAYA_GENERATED = 0;
    public static final int PRIMARY_PHOTO_UNIVERSAL = 1;
    public static final int PRIMARY_PHOTO_MALE_SILHOUETTE = 2;
    public static final int PRIMARY_PHOTO_FEMALE_SILHOUETTE = 3;
    public static final int PRIMARY_PHOTO_TEMPORARY = 4;
    @SerializedName("primaryPhotoUriType")
    @Expose
    private int primaryPhotoUriType;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("mediaUri")
    @Expose
    private String mediaUri;

    private int conversationType;
    /**
     * String ids named after the three special row kinds TYPE_DISCOUNT, TYPE_SAFETY and
     * TYPE_RFF_BANNER.
     */
    public static final String ID_DISCOUNT = "ID_DISCOUNT";
    public static final String ID_SAFETY = "ID_SAFETY";
    public static final String ID_RFF_BANNER = "ID_RFF_BANNER";

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getInteractionEventType() {return interactionEventType; }

    public void setInteractionEventType(int interactionEventType) { this.interactionEventType = interactionEventType; }

    public String getPrimaryPhotoUri() {
        return primaryPhotoUri;
    }

    public void setPrimaryPhotoUri(String primaryPhotoUri) {
        this.primaryPhotoUri = primaryPhotoUri;
    }

    public int getPrimaryPhotoUriType() {
        return primaryPhotoUriType;
    }

    public void setPrimaryPhotoUriType(int primaryPhotoUriType) {
        this.primaryPhotoUriType = primaryPhotoUriType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}
