/*
 * Request event for device tracking that pairs a device id with optional device details.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.DeviceInfo;

public class DeviceTrackingRequestEvent extends RequestEvent<DeviceTrackingResponseEvent> {

    /**
     * Has no constructor argument. It stays null until setDeviceInfo is called, so readers must
     * allow for it being absent.
     */
    private DeviceInfo deviceInfo;
    /**
     * Fixed at construction, while deviceInfo can be set or replaced later.
     */
    private final String deviceId;

    public DeviceTrackingRequestEvent(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
