/*
 * Carries the GCM token string to register, answered by SetGcmTokenResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class SetGcmTokenRequestEvent
    extends MatchRequestEvent<SetGcmTokenResponseEvent>
{
  private final String gcmToken;

  public SetGcmTokenRequestEvent(final String gcmToken)
  {
    this.gcmToken = gcmToken;
  }

  public String getGcmToken()
  {
    return gcmToken;
  }
}
