/*
 * Pairs an Android id with the app version for Gson output under AndroidId and AppVersion;
 * AnalyticsEvent embeds it as DeviceAttributes.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class DeviceIds {

    @SerializedName("AndroidId")
    private String androidId;

    @SerializedName("AppVersion")
    private String appVersion;

    public DeviceIds(String androidId, String appVersion) {
        this.androidId = androidId;
        this.appVersion = appVersion;
    }
}
