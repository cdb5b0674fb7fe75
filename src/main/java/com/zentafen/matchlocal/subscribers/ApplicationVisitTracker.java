/*
 * Sends a visit event to the API for each visit tracking request, on a background thread. After
 * the advertising ID is fetched, sendVisitEvent builds a query from it, the device's Android ID,
 * the request's page name, the API client's auth token, and a start and end time read from shared
 * preferences. The advertiser ID is saved to shared preferences on the way. The query is sent only
 * when both times are non-empty.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.EventQuery;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ApplicationVisitTrackingRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Application visit tracking for metrics
 */
public class ApplicationVisitTracker extends BaseController {

    private static final String TAG = ApplicationVisitTracker.class.getSimpleName();
    public static ApplicationVisitTracker instance;

    public ApplicationVisitTracker(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ApplicationVisitTracker(context);
            instance.getEventBus().register(instance);
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ApplicationVisitTrackingRequestEvent appLaunchTrackingEvent) {
        // Any exception from the lookup or from sendVisitEvent, including one raised while
        // building the query, is printed and swallowed, so nothing is sent for that request.
        try {
            AdvertisingIdClient.Info advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);
            sendVisitEvent(advertisingIdInfo, appLaunchTrackingEvent);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVisitEvent(AdvertisingIdClient.Info advertisingIdInfo,
                                ApplicationVisitTrackingRequestEvent appLaunchTrackingEvent)
            throws Exception {

        //get android id
        String vendorId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        EventQuery eventQuery = new EventQuery();
        eventQuery.setAdvertiserId(advertisingIdInfo.getId());
        eventQuery.setVendorId(vendorId);
        eventQuery.setEventType(appLaunchTrackingEvent.getPageName());
        eventQuery.setAuthToken(MatchApiClient.getInstance().getAuthToken() + ",10,6");

        // These defaults stay in place if reading preferences throws, and the empty values then
        // stop the send below.
        String startTime = "";
        String endTime = "";

        try {
            startTime =
                    SharedPrefsManager.getInstance(context).getString("start_time");
            endTime = SharedPrefsManager.getInstance(context).getString("end_time");
        } catch (Exception e) {
            e.printStackTrace();
        }

        eventQuery.setStartDate(startTime);
        eventQuery.setEndDate(endTime);

        //Save advertiser id in shared preference
        try {
            // Saved before the time check, so the ID is stored even when the send is skipped.
            SharedPrefsManager.getInstance(context).putString(
                    "advertiser_id",
                    advertisingIdInfo.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty value for either time skips the send, and the query built above is
        // discarded.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            AppLogger.info(TAG, "sendEventToG3 ApplicationVisitTrackingRequestEvent "
                    + "ignored since we don't have startTime and endTime");
            return;
        }

        instance.sendToG3(eventQuery, appLaunchTrackingEvent);
    }

    /**
     * Public entry that hands a ready query to the API. Exceptions are printed and swallowed.
     */
    public void sendToG3(EventQuery eventQuery,
                         ApplicationVisitTrackingRequestEvent appLaunchTrackingEvent) {
        try {
            ApiRequests.sendApplicationVisitTracking(eventQuery, appLaunchTrackingEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
