package io.realm;

public interface SubscriptionStatusDataRealmProxyInterface {
    public int realmGet$state();
    public void realmSet$state(int value);
    public boolean realmGet$canPurchaseBase();
    public void realmSet$canPurchaseBase(boolean value);
    public boolean realmGet$canPurchaseAddOn();
    public void realmSet$canPurchaseAddOn(boolean value);
    public boolean realmGet$isFreeTrialSubscription();
    public void realmSet$isFreeTrialSubscription(boolean value);
    public boolean realmGet$isiTunesSubscription();
    public void realmSet$isiTunesSubscription(boolean value);
    public boolean realmGet$isComplimentarySubscription();
    public void realmSet$isComplimentarySubscription(boolean value);
    public boolean realmGet$isCharterSubscription();
    public void realmSet$isCharterSubscription(boolean value);
    public boolean realmGet$isInECheckReviewPeriod();
    public void realmSet$isInECheckReviewPeriod(boolean value);
    public String realmGet$subscriptionEndDate();
    public void realmSet$subscriptionEndDate(String value);
    public int realmGet$ineligibilityReason();
    public void realmSet$ineligibilityReason(int value);
}
