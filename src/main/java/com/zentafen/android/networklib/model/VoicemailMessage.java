/*
 * Describes one voicemail as Gson parses it: the sender's id, handle and age, photo and audio
 * URIs, location, online state, duration, a listened flag, the sent date and a phone number. The
 * fields are package-private, so other classes in this package can read and write them directly as
 * well as through the getters.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class VoicemailMessage {
    @SerializedName("userId")
    String userId;
    /**
     * The voicemail id is a long, so ids beyond the int range parse without overflow.
     */
    @SerializedName("voicemailId")
    long voicemailId;
    @SerializedName("handle")
    String handle;
    @SerializedName("age")
    int age;
    @SerializedName("primaryPhotoUri")
    String primaryPhotoUri;
    @SerializedName("location")
    String location;
    @SerializedName("isOnline")
    boolean online;
    @SerializedName("audioUri")
    String audioUri;
    @SerializedName("duration")
    int duration;
    @SerializedName("hasRecipientListened")
    boolean recipientListened;
    @SerializedName("sentDate")
    String sentDate;
    @SerializedName("phoneNumber")
    String phoneNumber;


    public String getUserId() {
        return userId;
    }

    public long getVoicemailId() {
        return voicemailId;
    }

    public String getHandle() {
        return handle;
    }

    public int getAge() {
        return age;
    }

    public String getPrimaryPhotoUri() {
        return primaryPhotoUri;
    }

    public String getLocation() {
        return location;
    }

    public boolean isOnline() {
        return online;
    }

    public String getAudioUri() {
        return audioUri;
    }

    public int getDuration() {
        return duration;
    }

    public boolean hasRecipientListened() {
        return recipientListened;
    }

    /**
     * The only setter, so the listened flag is the one value that can change after parsing; the
     * change affects this object only.
     */
    public void setHasRecipientListened(boolean recipientListened) {
        this.recipientListened = recipientListened;
    }

    public String getSentDate() {
        return sentDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
