/*
 * Response event for page code tracking that logs when it is created and reads its body as an
 * EmptyResponse.
 */
package com.zentafen.matchlocal.events;

import android.util.Log;

import com.zentafen.android.networklib.model.response.BaseResult;
import com.zentafen.android.networklib.model.response.EmptyResponse;

public class PageCodeEventTrackingResponseEvent extends ResponseEvent {

    public PageCodeEventTrackingResponseEvent() {

        // Writes a debug log line on every construction.
        Log.d("zero arg constructor", "PageCodeEventTrackingResponseEvent");
    }

    @Override
    public BaseResult getResult() {
        // Returns null when the response or its body is missing; otherwise it returns the body
        // cast to EmptyResponse.
        return getResponse() != null && getResponse().body() != null ? (EmptyResponse) getResponse().body() : null;
    }
}
