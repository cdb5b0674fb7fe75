package io.realm;

public interface MatchLocationRealmProxyInterface {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$postalCode();
    public void realmSet$postalCode(String value);
}
