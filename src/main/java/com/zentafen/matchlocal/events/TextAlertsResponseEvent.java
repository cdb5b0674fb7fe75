/*
 * Casts the result to ThirdModelPayloadResponse; null passes through, another type fails the cast.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.ThirdModelPayloadResponse;

public class TextAlertsResponseEvent extends ResponseEvent {
    public ThirdModelPayloadResponse getTextAlerts(){
        return (ThirdModelPayloadResponse) getResult();
    }
}
