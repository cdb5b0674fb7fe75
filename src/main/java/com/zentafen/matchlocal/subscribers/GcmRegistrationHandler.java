/*
 * Forwards notification-mask, posted-mask and notification-type request events to ApiRequests on a
 * background thread, and sends the push token to the server along with the app version. register
 * builds one instance per process and subscribes it to the event bus, and later calls do nothing.
 * Each subscriber catches any exception from its send call and only prints the stack trace, so the
 * poster never sees a failure. registerGcmToken is not a subscriber and must be called directly on
 * the instance.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.NotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.NotificationTypesRequestEvent;
import com.zentafen.matchlocal.events.PostNotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.SetGcmTokenRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the GCM token and mask api requests.
 *
 */
public class GcmRegistrationHandler extends BaseController {

    //region SINGLETON
    public static GcmRegistrationHandler instance;
    private static final String LOG_TAG = GcmRegistrationHandler.class.getSimpleName();
    /**
     * Synchronized so that concurrent callers cannot create and subscribe two instances.
     */
    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new GcmRegistrationHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    public GcmRegistrationHandler(final Context context) {
        super(context);
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final NotificationMaskRequestEvent requestEvent) {
        try {
            ApiRequests.sendNotificationMask( requestEvent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final PostNotificationMaskRequestEvent requestEvent) {
        try {
            ApiRequests.sendPostNotificationMask( requestEvent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final NotificationTypesRequestEvent requestEvent) {
        try {
            ApiRequests.sendNotificationTypes( requestEvent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerGcmToken(String token) {
        // The token is saved before the request is built, so it is kept even when reading the
        // version or sending fails.
        AppPreferences.setGcmToken(token); //Always save the current Gcm Token
        try {
            // Stays empty when the package lookup throws, and the payload is still sent with an
            // empty version field.
            String appVer = "";
            try {
                appVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ex) {
                AppLogger.warn(LOG_TAG, "getVersion exception: " + ex);
            }

            // For version "2.3" and token "abc" this gives "c=2.3/t=abc/eid=/vid=1"; the eid field
            // is always empty and vid is always 1.
            String payload = String.format("c=%s/t=%s/eid=%s/vid=1", appVer, token, "");
            final SetGcmTokenRequestEvent requestEvent = new SetGcmTokenRequestEvent(payload);
            ApiRequests.sendSetGcmToken( requestEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
