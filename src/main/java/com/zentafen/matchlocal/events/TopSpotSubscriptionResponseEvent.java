/*
 * Casts the result to ItemsResponse; a null result comes back as null.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.ItemsResponse;

public class TopSpotSubscriptionResponseEvent extends ResponseEvent{
    public ItemsResponse getSubscription(){
        return (ItemsResponse) getResult();
    }
}
