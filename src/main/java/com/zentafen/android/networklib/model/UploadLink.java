/*
 * Receives an id, read from the key id into linkId, and an uploadLinkSecure string. Both carry
 * Expose for Gson setups that skip unannotated fields, and both stay null when absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadLink {

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("id")
    private String linkId;

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("uploadLinkSecure")
    private String uploadLinkSecure;

    public UploadLink() {
    }

    public String getLinkId() {
        return linkId;
    }

    public String getUploadLinkSecure() {
        return uploadLinkSecure;
    }


}
