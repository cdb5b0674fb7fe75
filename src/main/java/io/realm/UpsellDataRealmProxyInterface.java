package io.realm;

public interface UpsellDataRealmProxyInterface {
    public Boolean realmGet$isEligible();
    public void realmSet$isEligible(Boolean value);
    public Integer realmGet$upsellMonths();
    public void realmSet$upsellMonths(Integer value);
    public Double realmGet$upsellPercentageDiscount();
    public void realmSet$upsellPercentageDiscount(Double value);
}
