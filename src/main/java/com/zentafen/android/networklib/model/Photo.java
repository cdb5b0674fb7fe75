/*
 * Plain Gson model for one photo and its counters, read from PascalCase JSON keys. It is not a
 * Realm object, and it is Serializable so it can travel through Java serialization together with
 * its PhotoCaption.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {
    @SerializedName("CommentsCount")
    private int commentsCount;
    @SerializedName("IsApproved")
    private boolean approved;
    @SerializedName("IsLikedByUser")
    private boolean likedByUser;
    @SerializedName("LikesCount")
    private int likesCount;
    /**
     * PhotoCaption must stay Serializable, or serializing a Photo with a non-null caption throws
     * NotSerializableException.
     */
    @SerializedName("PhotoCaption")
    private PhotoCaption photoCaption;
    @SerializedName("PhotoId")
    private int photoId;
    @SerializedName("PhotoImageId")
    private String photoImageId;
    @SerializedName("PhotoUrl")
    private String photoUrl;
    @SerializedName("PrimaryCapable")
    private boolean primaryCapable;
    /**
     * Held as an int, unlike the long userId in the notification list models.
     */
    @SerializedName("UserId")
    private int userId;

    /**
     * String fields are wrapped in single quotes, and the caption prints through
     * PhotoCaption.toString; a null photoUrl appears as photoUrl='null' and a null caption as
     * photoCaption=null.
     */
    @Override
    public String toString() {
        return "Photo{" +
                "commentsCount=" + commentsCount +
                ", approved=" + approved +
                ", likedByUser=" + likedByUser +
                ", likesCount=" + likesCount +
                ", photoCaption=" + photoCaption +
                ", photoId=" + photoId +
                ", photoImageId='" + photoImageId + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", primaryCapable=" + primaryCapable +
                ", userId=" + userId +
                '}';
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }

    /**
     * The only setter: it changes the liked flag locally but leaves likesCount untouched, so a
     * like toggled from 0 likes still reports 0 until the photo is reloaded.
     */
    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public PhotoCaption getPhotoCaption() {
        return photoCaption;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoImageId() {
        return photoImageId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isPrimaryCapable() {
        return primaryCapable;
    }

    public int getUserId() {
        return userId;
    }
}
