/*
 * Declares paired realmGet$/realmSet$ accessors for seven location fields: city, country and state
 * codes, city name, country and state abbreviations, and postal code.
 */
package io.realm;

public interface LocationRealmProxyInterface {

    /**
     * The three code fields use boxed Integer, so they can hold null, unlike a primitive int.
     */
    public Integer realmGet$cityCode();
    public void realmSet$cityCode(Integer value);

    public Integer realmGet$countryCode();
    public void realmSet$countryCode(Integer value);

    public String realmGet$cityName();
    public void realmSet$cityName(String value);

    public String realmGet$countryAbv();
    public void realmSet$countryAbv(String value);

    public Integer realmGet$stateCode();
    public void realmSet$stateCode(Integer value);

    public String realmGet$stateAbv();
    public void realmSet$stateAbv(String value);

    public String realmGet$postalCode();
    public void realmSet$postalCode(String value);
}
