/*
 * One chat message, mapped by Gson from JSON and stored by Realm under its numeric id. It records
 * sender and recipient ids, content, a sent date, a read flag, and media id and uri with an int
 * type. Dates are kept as strings, so sorting by sentDate in Realm compares text, not time.
 */
package com.zentafen.android.networklib.model.conversations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class MessageItem implements RealmModel {

    /**
     * Realm primary key, so a message whose id is already stored refers to the same row. Realm
     * forbids changing it on a managed object, and a missing JSON id leaves 0.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("sentDate")
    @Expose
    private String sentDate;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("senderUserId")
    @Expose
    private String senderUserId;

    @SerializedName("recipientUserId")
    @Expose
    private String recipientUserId;

    /**
     * A boxed Boolean, so a missing key gives null rather than false. A caller that unboxes it
     * into a boolean gets a NullPointerException when it is null.
     */
    @SerializedName("hasRecipientRead")
    @Expose
    private Boolean hasRecipientRead;

    @SerializedName("mediaId")
    @Expose
    private String mediaId;

    /**
     * 0 when absent, and this class declares no constants for its values.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Stored as a string next to mediaId, and both stay null for messages without media in the
     * JSON.
     */
    @SerializedName("mediaUri")
    @Expose
    private String mediaUri;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(String recipientUserId) {
        this.recipientUserId = recipientUserId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getHasRecipientRead() {
        return hasRecipientRead;
    }

    public void setHasRecipientRead(Boolean hasRecipientRead) {
        this.hasRecipientRead = hasRecipientRead;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }
}
