/*
 * Stores three service key strings and an integer environment value as a Realm object. It has no
 * JSON annotations, so it is filled through its setters or by field name. Each accessor only
 * returns or assigns its field, and environment stays 0 until set.
 */
package com.zentafen.android.networklib.model;

import io.realm.RealmObject;

public class AppData extends RealmObject {

    @SuppressWarnings("unused")
    private String googleAnalyticsKey;

    @SuppressWarnings("unused")
    private String crashlyticsKey;

    @SuppressWarnings("unused")
    private String facebookKey;

    @SuppressWarnings("unused")
    private int environment;

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) { this.environment = environment;}

    public String getGoogleAnalyticsKey() {
        return googleAnalyticsKey;
    }

    public void setGoogleAnalyticsKey(String googleAnalyticsKey) {
        this.googleAnalyticsKey = googleAnalyticsKey;
    }

    public String getCrashlyticsKey() {
        return crashlyticsKey;
    }

    public void setCrashlyticsKey(String crashlyticsKey) {
        this.crashlyticsKey = crashlyticsKey;
    }

    public String getFacebookKey() {
        return facebookKey;
    }

    public void setFacebookKey(String facebookKey) {
        this.facebookKey = facebookKey;
    }
}
