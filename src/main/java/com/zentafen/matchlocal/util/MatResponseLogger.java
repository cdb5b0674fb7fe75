/*
 * Implements the MATResponse callbacks by writing successful response data to the debug log and
 * doing nothing on enqueue or failure.
 */
package com.zentafen.matchlocal.util;

import com.zentafen.matchlocal.logging.AppLogger;
import com.mobileapptracker.MATResponse;

import org.json.JSONObject;

public class MatResponseLogger implements MATResponse {
    private static final String TAG = MatResponseLogger.class.getSimpleName();

    @Override
    public void enqueuedActionWithRefId(String refId) {
        // No-Op
    }

    @Override
    public void didSucceedWithData(JSONObject data) {
        AppLogger.debug(TAG, data.toString());
    }

    @Override
    public void didFailWithError(JSONObject errorData) {
        // No-Op
    }
}
