/*
 * Response to a photo delete whose success is read from the StatusResult body rather than taken
 * from the base response event.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.StatusResult;

import retrofit2.Response;

public class DeletePhotoResponseEvent extends ResponseEvent {
    @Override
    public boolean isSuccess() {
        // A missing response and a missing body both count as failure. Otherwise the payload flag
        // of the StatusResult decides.
        Response response = getResponse();
        if (response == null) {
            return false;
        } else {
            StatusResult result = (StatusResult) response.body();
            return result == null ? false : result.getPayload();
        }
    }
}
