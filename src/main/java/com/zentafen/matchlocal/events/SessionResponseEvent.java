/*
 * Exposes the session token from a PayloadStringResponse payload, or "" when there is no payload.
 * It also reads the session id, token and remember flag back from the SessionRequestEvent.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.PayloadStringResponse;

public class SessionResponseEvent extends MatchResponseEvent {

  public String getSessionToken() {
    return getPayload() == null ? "" : ((PayloadStringResponse) getPayload()).getValue();
  }

  public String getRequestSessionId() {
    return ((SessionRequestEvent)getRequest()).getSessionId();
  }

  public String getRequestToken() {
    return ((SessionRequestEvent)getRequest()).getToken();
  }

  public boolean isRemember() {
    return ((SessionRequestEvent)getRequest()).isRemember();
  }
}
