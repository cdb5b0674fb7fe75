package com.zentafen.android.networklib.model;

import io.realm.LocationWithoutZipCodeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The device location kept when no postal code is known: one row, stored under its key.
 */
public class LocationWithoutZipCode extends RealmObject implements LocationWithoutZipCodeRealmProxyInterface {

    @PrimaryKey
    private String key;
    private double latitude;
    private double longitude;

    public LocationWithoutZipCode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double value) {
        this.longitude = value;
    }
}
