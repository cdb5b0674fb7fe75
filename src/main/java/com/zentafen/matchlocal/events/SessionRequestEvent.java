/*
 * Asks for a session, either with no values (nulls and false) or with a session id, token and
 * remember flag. needsAuth returns false, and SessionResponseEvent reads all three values back.
 */
package com.zentafen.matchlocal.events;

public class SessionRequestEvent
    extends MatchRequestEvent<SessionResponseEvent> {

  private String sessionId;
  private String token;
  private boolean remember;

  public SessionRequestEvent() {
    sessionId = null;
    token = null;
    remember = false;
  }

  public SessionRequestEvent(String sessionId, String token, boolean remember) {
    this.sessionId = sessionId;
    this.token = token;
    this.remember = remember;
  }

  @Override
  public boolean needsAuth() {
    return false;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getToken() {
    return token;
  }

  public boolean isRemember() {
    return remember;
  }

}
