/*
 * Ties location work to the shared EventBus. A GoogleApiEvent builds a new last-location client
 * and a PlayServicesEvent builds a new location-updates client, and each connects its client; a
 * LocationRequestEvent is sent to ApiRequests. On the first initialize, the stored
 * LAST_LOCATION_TIME is reset to 0 before the instance registers.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.LocationRequestEvent;
import com.zentafen.matchlocal.events.PlayServicesEvent;
import com.zentafen.matchlocal.location.LastLocationClient;
import com.zentafen.matchlocal.location.LocationUpdatesClient;
import com.zentafen.matchlocal.logging.AppLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationController extends BaseController
{
    private static BaseController instance;

    private static String TAG = LocationController.class.getSimpleName();

    protected LocationController(Context context)
    {
        super(context);
    }

    public synchronized static void initialize(final Context context)
    {
        if (instance == null)
        {
            try
            {
                // clear the location timestamp on initialization
                SharedPrefsManager.getInstance(context).putLong("LAST_LOCATION_TIME", 0L);
            } catch (Exception e)
            {
                // A preference failure is only logged; the controller is still created and
                // registered.
                AppLogger.warn(TAG, "error saving location timestamp to shared preferences", e);
            }

            instance = new LocationController(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(GoogleApiEvent event) {
        // A new client is made for each event and not kept, so every event starts its own
        // connection.
        LastLocationClient locationClient = new LastLocationClient((context));
        locationClient.getApiClient().connect();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PlayServicesEvent event)
    {
        // Same pattern for updates: one new client and one connection for each PlayServicesEvent.
        LocationUpdatesClient locationUpdatesClient = new LocationUpdatesClient(context);
        locationUpdatesClient.getApiClient().connect();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocationRequestEvent event)
    {
        ApiRequests.sendLocation(event);
    }
}
