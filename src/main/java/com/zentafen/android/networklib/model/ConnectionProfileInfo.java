/*
 * Holds profile details for a connection, parsed by Gson: an integer gender code, a handle, a
 * photo URL and two lists of integer ids.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionProfileInfo {

    @SerializedName("gender")
    private int gender;

    @SerializedName("handle")
    private String handle;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * The two id lists are separate in the JSON. The getters return them as parsed, or null when a
     * key is missing, so callers must check before iterating.
     */
    @SerializedName("commonInterests")
    private List<Integer> commonInterests;

    @SerializedName("interests")
    private List<Integer> interests;

    public ConnectionProfileInfo() {
    }

    public int getGender() {
        return gender;
    }

    public String getHandle() {
        return handle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<Integer> getCommonInterests() {
        return commonInterests;
    }

    public List<Integer> getInterests() {
        return interests;
    }

}
