package com.zentafen.android.networklib.model;

import io.realm.LocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A member's location as the server sends it. The numeric codes are boxed, so a code missing
 * from the response stays null.
 */
public class Location extends RealmObject implements LocationRealmProxyInterface {

    private Integer cityCode;
    private Integer stateCode;
    private Integer countryCode;
    private String postalCode;
    private String cityName;
    private String stateAbv;
    private String countryAbv;

    public Location() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public String getStateAbv() {
        return realmGet$stateAbv();
    }

    @Override
    public Integer realmGet$cityCode() {
        return cityCode;
    }

    @Override
    public void realmSet$cityCode(Integer value) {
        this.cityCode = value;
    }

    @Override
    public Integer realmGet$stateCode() {
        return stateCode;
    }

    @Override
    public void realmSet$stateCode(Integer value) {
        this.stateCode = value;
    }

    @Override
    public Integer realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public void realmSet$countryCode(Integer value) {
        this.countryCode = value;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public void realmSet$postalCode(String value) {
        this.postalCode = value;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String value) {
        this.cityName = value;
    }

    @Override
    public String realmGet$stateAbv() {
        return stateAbv;
    }

    @Override
    public void realmSet$stateAbv(String value) {
        this.stateAbv = value;
    }

    @Override
    public String realmGet$countryAbv() {
        return countryAbv;
    }

    @Override
    public void realmSet$countryAbv(String value) {
        this.countryAbv = value;
    }
}
