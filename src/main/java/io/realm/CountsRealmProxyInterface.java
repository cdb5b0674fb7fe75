package io.realm;

public interface CountsRealmProxyInterface {
    public Integer realmGet$newReceivedCount();
    public void realmSet$newReceivedCount(Integer value);
    public Integer realmGet$receivedCount();
    public void realmSet$receivedCount(Integer value);
    public Integer realmGet$sentCount();
    public void realmSet$sentCount(Integer value);
}
