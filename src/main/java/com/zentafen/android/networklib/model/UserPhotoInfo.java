/*
 * Pairs a user id with that user's primary photo id; both are strings read by Gson and stay null
 * when absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class UserPhotoInfo {

    @SerializedName("userId")
    private String userId;
    @SerializedName("primaryPhotoId")
    private String primaryPhotoId;

    public String getUserId() {
        return userId;
    }

    public String getPrimaryPhotoId() {
        return primaryPhotoId;
    }

    /**
     * The simple class name, fixed when the class loads.
     */
    public static final String TAG = UserPhotoInfo.class.getSimpleName();
}
