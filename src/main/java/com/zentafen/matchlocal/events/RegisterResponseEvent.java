/*
 * Returns the UserAccount nested inside the payload, which is cast to OtherModelPayloadResponse
 * and unwrapped once more.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.OtherModelPayloadResponse;

public class RegisterResponseEvent
    extends MatchResponseEvent
{

  public UserAccount getAccount() {
    return ((OtherModelPayloadResponse) getPayload()).getPayload();
  }

}
