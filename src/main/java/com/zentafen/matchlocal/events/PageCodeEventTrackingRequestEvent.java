/*
 * Request event that sends a page code with optional tracking data and is made without
 * authentication.
 */
package com.zentafen.matchlocal.events;

import android.text.TextUtils;

public class PageCodeEventTrackingRequestEvent extends RequestEvent<PageCodeEventTrackingResponseEvent> {

    private final String pageCode;
    private final String trackingData;

    public PageCodeEventTrackingRequestEvent(String pageCode, String trackingData) {
        this.pageCode = pageCode;
        // Normalises both null and empty input to "", so getTrackingData never returns null. For
        // example, passing null stores "".
        this.trackingData = TextUtils.isEmpty(trackingData) ? "" : trackingData;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getTrackingData() {
        return trackingData;
    }

    /**
     * Returns false, so this request is marked as not needing authentication.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}
