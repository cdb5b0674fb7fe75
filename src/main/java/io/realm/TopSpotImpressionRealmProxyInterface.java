package io.realm;

public interface TopSpotImpressionRealmProxyInterface {
    public String realmGet$encryptedUserId();
    public void realmSet$encryptedUserId(String value);
    public String realmGet$impressionDate();
    public void realmSet$impressionDate(String value);
    public String realmGet$photoGuid();
    public void realmSet$photoGuid(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
}
