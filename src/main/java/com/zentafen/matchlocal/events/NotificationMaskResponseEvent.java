/*
 * Response event that reads its body as a ModelPayloadResponse.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.ModelPayloadResponse;

public class NotificationMaskResponseEvent extends ResponseEvent {

    public ModelPayloadResponse getNotificationMask() {
        // Casts the body directly, with no check on the response or body.
        return (ModelPayloadResponse) getResponse().body();
    }

}
