package io.realm;

public interface OnlineDiscountRealmProxyInterface {
    public int realmGet$discountValue();
    public void realmSet$discountValue(int value);
    public String realmGet$monthlyValueWithDiscount();
    public void realmSet$monthlyValueWithDiscount(String value);
    public String realmGet$monthlyValueWithoutDiscount();
    public void realmSet$monthlyValueWithoutDiscount(String value);
}
