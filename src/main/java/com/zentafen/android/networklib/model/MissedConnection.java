/*
 * Serves as a Gson target for a missed-connection response: a call id, a reported total and a list
 * of entries. It is not a Realm object. Its members only expose values read from JSON, except for
 * the photo-liked flag on each entry, which has a setter.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MissedConnection {

    @Expose
    @SerializedName("callId")
    private String callId;

    /**
     * totalItems is taken from the response, not counted from items, so it can differ from
     * getItems().size(). It is null when the key is missing.
     */
    @Expose
    @SerializedName("totalItems")
    private Integer totalItems;

    /**
     * items starts as an empty list, so a response without an "items" key yields an empty list. An
     * explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("items")
    private List<Item> items = new ArrayList<Item>();

    public String getCallId() {
        return callId;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this object.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * Each entry's boxed fields, including the fly-by coordinates and count, stay null when their
     * keys are absent, so callers must handle null before unboxing.
     */
    public class Item implements Serializable {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("handle")
        private String handle;

        @Expose
        @SerializedName("age")
        private Integer age;

        @Expose
        @SerializedName("primaryPhotoId")
        private String primaryPhotoId;

        @Expose
        @SerializedName("primaryPhotoUri")
        private String primaryPhotoUri;

        @Expose
        @SerializedName("isOnline")
        private Boolean isOnline;

        @Expose
        @SerializedName("flybyLatitude")
        private Double flybyLatitude;

        @Expose
        @SerializedName("flybyLongitude")
        private Double flybyLongitude;

        @Expose
        @SerializedName("flybyOn")
        private String flybyOn;

        @Expose
        @SerializedName("flyByCount")
        private Integer flyByCount;

        @SerializedName("isPrimaryPhotoLiked")
        private boolean isPrimaryPhotoLiked;

        public boolean isPrimaryPhotoLiked() {
            return isPrimaryPhotoLiked;
        }

        public void setPrimaryPhotoLiked(boolean isPrimaryPhotoLiked) {
            this.isPrimaryPhotoLiked = isPrimaryPhotoLiked;
        }

        public String getUserId() {
            return userId;
        }

        public String getHandle() {
            return handle;
        }

        public Integer getAge() {
            return age;
        }

        public String getPrimaryPhotoId() {
            return primaryPhotoId;
        }

        public String getPrimaryPhotoUri() {
            return primaryPhotoUri;
        }

        public Boolean getOnline() {
            return isOnline;
        }

        public Double getFlybyLatitude() {
            return flybyLatitude;
        }

        public Double getFlybyLongitude() {
            return flybyLongitude;
        }

        public String getFlybyOn() {
            return flybyOn;
        }

        public Integer getFlyByCount() {
            return flyByCount;
        }
    }
}
