package com.mobileapptracker;

import org.json.JSONObject;

/**
 * Stand-in for MobileAppTracker's response callback (the MAT/TUNE SDK is not served): the SDK
 * reports a queued, succeeded or failed measurement through it.
 */
public interface MATResponse {

    void enqueuedActionWithRefId(String refId);

    void didSucceedWithData(JSONObject data);

    void didFailWithError(JSONObject errorData);
}
