/*
 * Asks for the rates of one product. The one-argument constructor leaves months at 0; the
 * two-argument one sets productId first, then months.
 */
package com.zentafen.matchlocal.events;

public class ProductRatesRequestEvent
    extends MatchRequestEvent<ProductRatesResponseEvent>
{
  private String productId;
  private int months;

  public ProductRatesRequestEvent(String productId)
  {
    this.productId = productId;
  }

  public ProductRatesRequestEvent(String productId, int months)
  {
    this(productId);
    this.months = months;
  }

  public String getProductId()
  {
    return productId;
  }

  public int getMonths()
  {
    return months;
  }
}
