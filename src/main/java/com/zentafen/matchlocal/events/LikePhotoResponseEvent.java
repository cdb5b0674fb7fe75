/*
 * Response to a photo like that reads success from a ConfirmResult body and looks back at its
 * request for the close-the-loop flag.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.ConfirmResult;
import com.zentafen.matchlocal.logging.AppLogger;

import retrofit2.Response;

public class LikePhotoResponseEvent extends ResponseEvent {
    private static final String TAG = LikePhotoResponseEvent.class.getSimpleName();

    @Override
    public boolean isSuccess() {
        // A missing response or a missing body is treated as failure. Otherwise the ConfirmResult
        // payload decides.
        Response likeResponse = getResponse();
        if (likeResponse == null) {
            return false;
        }
        ConfirmResult likeResult = (ConfirmResult) likeResponse.body();
        return likeResult == null ? false : likeResult.getPayload();
    }

    /**
     * Casts the attached request to LikePhotoRequestEvent. If that fails, for example with a
     * ClassCastException or a NullPointerException when no request is attached, it logs a warning
     * and returns false.
     */
    public boolean isFromCloseTheLoop() {
        try {
            return ((LikePhotoRequestEvent) getRequestEvent()).isCloseTheLoop();
        } catch (Exception e) {
            AppLogger.warn(TAG, "isFromCloseTheLoop failed: " + e.getMessage());
        }
        return false;
    }
}
