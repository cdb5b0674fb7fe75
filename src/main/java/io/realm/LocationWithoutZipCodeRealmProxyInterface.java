/*
 * Declares realmGet$/realmSet$ pairs for a String key plus latitude and longitude.
 */
package io.realm;

public interface LocationWithoutZipCodeRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);

    /**
     * Coordinates are primitive double, so they can never be null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);

    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
