/*
 * Reads the response payload as a FeatureStatus; any other payload type throws ClassCastException.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.FeatureStatus;

public class ProfileProPurchasesStatusResponseEvent
    extends MatchResponseEvent
{
  public FeatureStatus getPurchasesStatus()
  {
    return (FeatureStatus) getPayload();
  }
}
