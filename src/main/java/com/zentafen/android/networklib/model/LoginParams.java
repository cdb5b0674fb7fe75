/*
 * Collects login values through setters and turns them into a key-value map with toParamMap. The
 * fields have no serialization annotations, so the map keys alone decide the parameter names.
 */
package com.zentafen.android.networklib.model;

import android.text.TextUtils;

import java.util.HashMap;

public class LoginParams {
    private String handle;
    private String password;
    private String mobileId;
    private String trackingId;
    private String bannerId;
    private String deviceModelNumber;
    private String clientOs;
    private String clientAppVersion;
    private String carrier;
    private String deviceVendorId;
    private String previousUserId;


    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public void setClientOs(String clientOs) {
        this.clientOs = clientOs;
    }

    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceVendorId(String deviceVendorId) {
        this.deviceVendorId = deviceVendorId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setPreviousUserId(final String previousUserId) {
        this.previousUserId = previousUserId;
    }

    /**
     * Every key except previoususerid is put in the map even when its field was never set, so
     * unset values appear as null entries in the HashMap. Most keys are lower case and differ from
     * the field names: mobileId becomes mobileid and deviceVendorId becomes devicevenderid, while
     * bannerId keeps its camel case.
     */
    public HashMap<String, String> toParamMap() {

        HashMap<String, String> map = new HashMap<>();
        map.put("handle", handle);
        map.put("password", password);
        map.put("mobileid", mobileId);
        map.put("trackingid", trackingId);
        map.put("bannerId", bannerId);
        map.put("devicemodelnumber", deviceModelNumber);
        map.put("clientos", clientOs);
        map.put("clientappversion", clientAppVersion);
        map.put("carrier", carrier);
        map.put("devicevenderid", deviceVendorId);
        // TextUtils.isEmpty treats both null and "" as empty, so the previous user id is added
        // only when it has at least one character.
        if (! TextUtils.isEmpty(previousUserId)) {
            map.put("previoususerid", previousUserId);
        }
        return map;
    }
}
