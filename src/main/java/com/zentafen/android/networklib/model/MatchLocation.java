/*
 * Holds one coordinate pair keyed by a postal code as a Realm model object. Every public getter
 * and setter goes through the matching realmGet$ or realmSet$ method instead of the field. Realm's
 * generated proxy subclass overrides those methods to read and write the database when the object
 * is managed. On an unmanaged instance they fall back to the plain fields below.
 */
package com.zentafen.android.networklib.model;

import io.realm.MatchLocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class MatchLocation extends RealmObject implements MatchLocationRealmProxyInterface {

    /**
     * postalCode is the Realm primary key, so at most one stored MatchLocation exists per postal
     * code.
     */
    @PrimaryKey
    private String postalCode;
    private double latitude;
    private double longitude;

    /**
     * Realm needs a public no-argument constructor to build instances. The instanceof check is
     * true only for a proxy, which then gets its object context; a plain instance skips it.
     */
    public MatchLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the three setters run because on a proxy those setters call
     * realmSet$, which depends on that context.
     */
    public MatchLocation(double latitude, double longitude, String postalCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setLatitude(latitude);
        setLongitude(longitude);
        setPostalCode(postalCode);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getPostalCode() {
        return realmGet$postalCode();
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$postalCode(String postalCode) {
        this.postalCode = postalCode;
    }

}
