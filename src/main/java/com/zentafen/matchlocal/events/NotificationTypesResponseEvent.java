/*
 * Response event that exposes its result as a ModelListPayloadResponse.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.ModelListPayloadResponse;

public class NotificationTypesResponseEvent extends ResponseEvent {


    public NotificationTypesResponseEvent() {
    }

    public ModelListPayloadResponse getNotificationTypes() {

        // Casts the base result directly, so a null result comes back as null.
        return (ModelListPayloadResponse) getResult();
    }

}
