/*
 * Holds a profile summary that Gson reads under capitalized keys: age, handle, online state, image
 * URL, location, user id and search algorithm id. The class implements Serializable, so it can
 * pass through Java serialization.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WowProfile implements Serializable {

    /**
     * A local selection flag with no SerializedName or Expose. Gson without the Expose filter
     * still reads and writes it under its field name, while Gson with the filter skips it.
     */
    private boolean selectedLocal;

    @SuppressWarnings("NullableProblems")
    @SerializedName("SearchAlgorithmID")
    @Expose
    private int searchAlgorithmId;

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("Age")
    private int age;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("Handle")
    private String handle;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("OnlineNow")
    private boolean onlineNow;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("Location")
    private String location;

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("UserId")
    private int userId;

    public int getAge() {
        return age;
    }

    public String getHandle() {
        return handle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public boolean isOnlineNow() {
        return onlineNow;
    }

    public int getUserId() {
        return userId;
    }

    public int getSearchAlgorithmId() {
        return searchAlgorithmId;
    }

    public boolean isSelectedLocal() {
        return selectedLocal;
    }

    /**
     * The only setter, so the selection flag can change after parsing while every server field
     * stays fixed.
     */
    public void setSelectedLocal(final boolean selectedLocal) {
        this.selectedLocal = selectedLocal;
    }

    /**
     * Prints the selection flag, age, handle, online state and image URL; the location, user id
     * and search algorithm id are left out.
     */
    @Override
    public String toString() {
        return "WowProfile{" +
                "selectedLocal=" + selectedLocal +
                ", age=" + age +
                ", handle='" + handle + '\'' +
                ", onlineNow='" + onlineNow + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
