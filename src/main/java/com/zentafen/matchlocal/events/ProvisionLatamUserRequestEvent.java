/*
 * Carries the user name for a provisioning request answered by ProvisionLatamUserResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class ProvisionLatamUserRequestEvent extends MatchRequestEvent<ProvisionLatamUserResponseEvent> {
  private String userName;

  public ProvisionLatamUserRequestEvent(String userName) {
    this.userName = userName;
  }

  public String getUserName() {
    return userName;
  }
}
