/*
 * Exposes the raw response body cast to BooleanPayloadResponse, so getResponse must be non-null
 * when this is called.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.BooleanPayloadResponse;

public class PostNotificationMaskResponseEvent
    extends MatchResponseEvent {

  public BooleanPayloadResponse getNotificationMask() {
    return (BooleanPayloadResponse) getResponse().body();
  }

}
