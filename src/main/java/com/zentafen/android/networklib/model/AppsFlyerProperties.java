/*
 * Carries two install properties under the hyphenated JSON keys AF-inst_date and AF-uid. It has
 * only setters, so it is filled and then serialized, for example as DeviceInfo's Properties.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class AppsFlyerProperties {

    @SerializedName("AF-inst_date")
    private String installDate;

    @SerializedName("AF-uid")
    private String uid;

    public AppsFlyerProperties() {
    }

    public void setInstallDate(final String installDate) {
        this.installDate = installDate;
    }

    public void setUid(final String uid) {
        this.uid = uid;
    }


}
