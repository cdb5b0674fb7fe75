/*
 * Maps the JSON key Payload to the confirmation; getConfirmation returns null when that key is
 * absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.SubscriptionConfirmation;

/**
 * Response that wraps a {@link SubscriptionConfirmation} payload.
 */
public class SubscriptionConfirmationResponse extends BaseResponse {

    @SerializedName("Payload")
    private SubscriptionConfirmation payload;

    public SubscriptionConfirmation getConfirmation() {
        return payload;
    }

}
