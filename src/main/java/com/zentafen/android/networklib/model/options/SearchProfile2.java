/*
 * Holds one search-result profile as a plain Gson-mapped object, not a Realm model. Fields marked
 * @Expose are filled from the JSON keys named by @SerializedName. flagged and position hold
 * client-side state set through their setters.
 */
package com.zentafen.android.networklib.model.options;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProfile2 {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("primaryPhotoUri")
    private String primaryPhotoUri;
    @Expose
    @SerializedName("handle")
    private String handle;
    /**
     * Stays null rather than empty when the response has no secondaryPhotos key, so callers
     * iterating getSecondaryPhotos need a null check.
     */
    @Expose
    @SerializedName("secondaryPhotos")
    private List<SearchPhoto> secondaryPhotos = null;
    /**
     * A primitive int, so a missing age key leaves 0, which looks the same as an explicit 0.
     */
    @Expose
    @SerializedName("age")
    private int age;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("stateShortName")
    private String stateShortName;

    @Expose
    @SerializedName("primaryVideoUri")
    private String primaryVideoUri;

    @Expose
    @SerializedName("primaryVideoThumbnailUri")
    private String primaryVideoThumbnailUri;

    private boolean flagged;
    private int position;

    public SearchProfile2() {
    }


    public String getUserId() {
        return userId;
    }

    public String getPrimaryPhotoUri() {
        return primaryPhotoUri;
    }

    public List<SearchPhoto> getSecondaryPhotos() {
        return secondaryPhotos;
    }

    public String getHandle() {
        return handle;
    }

    public int getAge() {
        return age;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateShortName() {
        return stateShortName;
    }

    public String getPrimaryVideoUri() {
        return primaryVideoUri;
    }

    public String getPrimaryVideoThumbnailUri() {
        return  primaryVideoThumbnailUri;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
