/*
 * Reads the Payload array as Photo objects and makes sure getPhotos returns a non-null list.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.Photo;

import java.util.ArrayList;

public class PhotoListResponse extends BaseResponse {
    
    @SerializedName("Payload")
    private ArrayList<Photo> photos;

    public PhotoListResponse() {
        this.photos = new ArrayList<Photo>();
    }

    public ArrayList<Photo> getPhotos() {
        // A parsed null Payload replaces the constructor's list with null, so the getter creates
        // an empty list, stores it and returns that.
        if (this.photos == null) {
            this.photos = new ArrayList<Photo>();
        }
        return photos;
    }
}
