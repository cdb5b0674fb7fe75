/*
 * Collects device and app details into a JSON body for Gson, using capitalized keys such as
 * SystemVersion and DeviceModel. The class only has setters: a caller fills it and then serializes
 * it, with AppsFlyerProperties nested under Properties.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("SystemVersion")
    private String systemVersion;
    @SerializedName("Platform")
    private String platform;
    @SerializedName("AdvertiserId")
    private String advertiserId;
    @SerializedName("DeviceName")
    private String deviceName;
    @SerializedName("BundleIdentifier")
    private String bundleIdentifier;
    @SerializedName("Properties")
    private AppsFlyerProperties properties;
    @SerializedName("VendorId")
    private String vendorId;
    /**
     * This is a boxed Boolean rather than a boolean, so an unset value stays null. With Gson's
     * default settings a null value is left out of the JSON instead of being sent as false.
     */
    @SerializedName("AdvertiserIdEnabled")
    private Boolean advertiserIdEnabled;
    @SerializedName("DeviceModel")
    private String deviceModel;

    public DeviceInfo() {
    }

    public void setSystemVersion(final String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setAdvertiserId(final String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public void setBundleIdentifier(final String bundleIdentifier) {
        this.bundleIdentifier = bundleIdentifier;
    }

    /**
     * Stores the reference itself, so any later changes the caller makes to the properties object
     * appear when this object is serialized.
     */
    public void setProperties(final AppsFlyerProperties properties) {
        this.properties = properties;
    }

    public void setVendorId(final String vendorId) {
        this.vendorId = vendorId;
    }

    public void setAdvertiserIdEnabled(final Boolean advertiserIdEnabled) {
        this.advertiserIdEnabled = advertiserIdEnabled;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
