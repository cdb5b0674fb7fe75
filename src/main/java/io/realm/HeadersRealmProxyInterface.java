package io.realm;

public interface HeadersRealmProxyInterface {
    public String realmGet$userAgent();
    public void realmSet$userAgent(String value);
}
