/*
 * Holds the account flags and location that the server returns for a Facebook sign-in; Gson fills
 * it and Realm can store it. It has no primary key, so Realm keeps every saved copy as a separate
 * row. All its JSON keys are lower-case and must match exactly.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FacebookAuthUser extends RealmObject {

    @SerializedName("facebookid")
    private String facebookid;

    @SerializedName("gendergenderseek")
    private int gendergenderseek;

    @SerializedName("hasfbconnect")
    private boolean hasfbconnect;

    @SerializedName("hasmatchemail")
    private boolean hasmatchemail;

    @SerializedName("isauthorized")
    private boolean authorized;

    /**
     * Stored as whole numbers, so Gson fails the parse if the JSON holds a fractional value here
     * or for longitude.
     */
    @SerializedName("latitude")
    private int latitude;

    @SerializedName("longitude")
    private int longitude;

    /**
     * Realm requires this public no-argument constructor on a RealmObject class, and Gson uses it
     * when creating instances, so it must stay.
     */
    public FacebookAuthUser() {

    }

    public String getFacebookid() {
        return facebookid;
    }

    public void setFacebookid(String facebookid) {
        this.facebookid = facebookid;
    }

    public int getGendergenderseek() {
        return gendergenderseek;
    }

    public void setGendergenderseek(int gendergenderseek) {
        this.gendergenderseek = gendergenderseek;
    }

    public boolean isHasfbconnect() {
        return hasfbconnect;
    }

    public void setHasfbconnect(boolean hasfbconnect) {
        this.hasfbconnect = hasfbconnect;
    }

    public boolean isHasmatchemail() {
        return hasmatchemail;
    }

    public void setHasmatchemail(boolean hasmatchemail) {
        this.hasmatchemail = hasmatchemail;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean isAuthorized) {
        this.authorized = isAuthorized;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

}
