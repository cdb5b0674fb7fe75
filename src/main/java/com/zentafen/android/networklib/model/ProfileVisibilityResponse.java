/*
 * Extends MatchResult with one integer read from profileVisibility, which stays 0 when the key is
 * absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.response.MatchResult;

public class ProfileVisibilityResponse extends MatchResult {
    @SerializedName("profileVisibility")
    private int profileVisibility;

    public int getProfileVisibility() {
        return profileVisibility;
    }

}
