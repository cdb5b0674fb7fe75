/*
 * Request body for liking a photo, set once by the constructor and never changed, since there are
 * no setters. The constructor parameter recipientId is what ends up under the JSON key
 * recipientUserId.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class PhotoLikeRequest {
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("recipientUserId")
    private String recipientUserId;
    @SerializedName("featureOrigin")
    private int featureOrigin;

    public PhotoLikeRequest(String photoId, String recipientId, int featureOrigin) {
        this.photoId = photoId;
        this.recipientUserId = recipientId;
        this.featureOrigin = featureOrigin;
    }
}
