package com.zentafen.matchlocal.flows.photogallery;

import java.io.Serializable;

/**
 * The little of a member that the gallery screens need, passed in an intent under "PROFILE": the
 * display name for the title, the primary photo's URL and the member's encrypted id.
 */
public class ProfileData implements Serializable {
    private final String displayName;
    private String primaryPhotoUrl;
    private final String userId;

    public ProfileData(String displayName, String primaryPhotoUrl, String userId) {
        this.displayName = displayName;
        this.primaryPhotoUrl = primaryPhotoUrl;
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPrimaryPhotoUrl() {
        return primaryPhotoUrl;
    }

    public void setPrimaryPhotoUrl(String primaryPhotoUrl) {
        this.primaryPhotoUrl = primaryPhotoUrl;
    }

    public String getUserId() {
        return userId;
    }
}
