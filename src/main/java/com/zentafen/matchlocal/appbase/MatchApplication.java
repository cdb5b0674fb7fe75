package com.zentafen.matchlocal.appbase;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.mobileapptracker.MobileAppTracker;
import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.core.GiphyClient;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.pushnotifications.NotificationChannelSetup;
import com.zentafen.matchlocal.subscribers.Controllers;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application. onCreate readies what the rest of the code expects before any screen opens:
 * the static context, the preferences, the default Realm, the server host and API client, and the
 * controllers that answer the request events.
 */
public class MatchApplication extends Application {

    /**
     * The build type the API client is created with (a "debug" build type would switch it to http).
     */
    private static final String BUILD_TYPE = "release";

    private static Context context;

    private MobileAppTracker mobileAppTracker;

    /**
     * The application context, for code that runs without an activity (events, helpers).
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The preferences come first: the install id and the custom host are read from them.
        AppPreferences.init(this);

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        // A host set from the debug menu is kept in the preferences; environment 6 uses it.
        ServerConfig.setCustomHost(AppPreferences.getCustomIpOrHost());
        MatchApiClient.create(this, BUILD_TYPE, AppPreferences.getAppInstallInstanceId());
        GiphyClient.create(this, BUILD_TYPE);

        mobileAppTracker = MobileAppTracker.getInstance();

        // The controllers are created and registered here, after the API client exists.
        Controllers.registerAll(this);

        // The notification channels exist before any push or alarm posts to them (API 26+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.createChannels(this, (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        }
    }

    public MobileAppTracker getMobileAppTracker() {
        return mobileAppTracker;
    }

    public MobileAppTracker getTracker() {
        return getMobileAppTracker();
    }
}
