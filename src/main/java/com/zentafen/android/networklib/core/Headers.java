/*
 * Realm model holding one user-agent string. Its getter and setter go through the
 * realmGet$/realmSet$ accessors, so a generated managed proxy can override them to use the
 * database instead of the plain field.
 */
package com.zentafen.android.networklib.core;

import io.realm.HeadersRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Headers extends RealmObject implements HeadersRealmProxyInterface {
    private String userAgent;

    public Headers() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUserAgent() {
        return realmGet$userAgent();
    }

    public void setUserAgent(String str) {
        realmSet$userAgent(str);
    }

    @Override
    public String realmGet$userAgent() {
        return this.userAgent;
    }

    @Override
    public void realmSet$userAgent(String str) {
        this.userAgent = str;
    }
}
