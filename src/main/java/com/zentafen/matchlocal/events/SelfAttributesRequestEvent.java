/*
 * Names one attribute by its string key and int id; its reply is a SelfAttributesResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class SelfAttributesRequestEvent
    extends MatchRequestEvent<SelfAttributesResponseEvent>
{
  private final String attributeKey;
  private final int attributeId;

  public SelfAttributesRequestEvent(String attributeKey, int attributeId)
  {
    this.attributeKey = attributeKey;
    this.attributeId = attributeId;
  }

  public String getAttributeKey()
  {
    return attributeKey;
  }

  public int getAttributeId()
  {
    return attributeId;
  }
}
