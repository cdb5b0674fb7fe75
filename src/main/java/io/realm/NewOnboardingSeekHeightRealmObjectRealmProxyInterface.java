package io.realm;

public interface NewOnboardingSeekHeightRealmObjectRealmProxyInterface {
    public int realmGet$mMaxHeightCm();
    public void realmSet$mMaxHeightCm(int value);
    public int realmGet$mMinHeightCm();
    public void realmSet$mMinHeightCm(int value);
}
