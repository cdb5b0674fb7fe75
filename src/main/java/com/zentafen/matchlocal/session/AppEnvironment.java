/*
 * Stores and reads the selected server environment as an int on the first AppData row in the
 * default Realm. The value is 0 when no row exists, and 0 means production. getHost asks
 * ServerConfig for the API host of that environment, and getBaseUrl wraps the host as https with a
 * trailing slash.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.model.AppData;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;

public final class AppEnvironment {
    /**
     * Opens and closes its own Realm on each call, so each host or URL lookup reads the database
     * again.
     */
    public static synchronized int getEnvironment( ) {
        Realm realm = Realm.getDefaultInstance();
        AppData appData = realm.where(AppData.class).findFirst();
        int environment = 0;
        if ( appData != null )
        {
            environment = appData.getEnvironment();
        }

        realm.close();
        AppLogger.debug( "AppProvider", "getEnvironment " + environment );

        return environment;
    }

    public static synchronized String getHost() {
        return ServerConfig.getInstance().getApiHost(getEnvironment());
    }

    /**
     * Each call reads the environment afresh, so a saveEnvironment call takes effect on the next
     * URL built.
     */
    public static synchronized String getBaseUrl() {
        return "https://" + getHost() + "/";
    }

    public static synchronized boolean isProduction()
    {
        return getEnvironment() == 0;
    }

    /**
     * The row is looked up before the transaction starts and created inside it when absent, so at
     * most one new AppData row is added per call.
     */
    public static synchronized void saveEnvironment( int environment ) {
        AppLogger.debug( "AppProvider", "saveEnvironment " + environment );
        Realm realm = Realm.getDefaultInstance();
        AppData appData = realm.where(AppData.class).findFirst();
        realm.beginTransaction();
        if ( appData == null ) {
            appData = realm.createObject(AppData.class);
        }
        appData.setEnvironment(environment);
        realm.commitTransaction();
        realm.close();
    }
}
