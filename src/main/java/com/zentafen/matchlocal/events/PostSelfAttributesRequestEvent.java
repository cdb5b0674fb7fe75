/*
 * Posts a list of attribute ids for one profile. The list is stored by reference, so changes the
 * caller makes after construction show through getAttributeIds.
 */
package com.zentafen.matchlocal.events;

import java.util.List;

public class PostSelfAttributesRequestEvent
    extends MatchRequestEvent<ResponseEvent>
{
  private final int profileId;
  private final List<Integer> attributeIds;

  public PostSelfAttributesRequestEvent(int profileId, List<Integer> attributeIds)
  {
    this.profileId = profileId;
    this.attributeIds = attributeIds;
  }

  public int getProfileId()
  {
    return profileId;
  }

  public List<Integer> getAttributeIds()
  {
    return attributeIds;
  }
}
