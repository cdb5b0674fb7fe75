/*
 * Narrows getPayload to MatchResult by casting the base payload, so callers get the typed result
 * without their own cast.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MatchResult;

public class ProvisionLatamUserResponseEvent extends MatchResponseEvent {

  private static final String TAG = ProvisionLatamUserResponseEvent.class.getSimpleName();

  @Override
  public MatchResult getPayload() {
    return (MatchResult) super.getPayload();
  }
}
