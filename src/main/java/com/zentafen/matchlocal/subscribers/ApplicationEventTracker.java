/*
 * Forwards application event tracking requests to the API, but only those whose tracking code is
 * on a fixed list. Each request is handled on a background thread. The advertising ID is fetched,
 * then trackIfAllowed filters by code. A request with no metadata first gets an analytics record
 * built from device and app details, and then sendEvent hands it on.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.android.networklib.model.AnalyticsEvent;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Metric tracking for application events.
 */

public class ApplicationEventTracker extends BaseController {

    private static final String TAG = ApplicationEventTracker.class.getSimpleName();
    public static ApplicationEventTracker instance;

    /**
     * Codes not on this list are logged and dropped. The list is filled only in the static block
     * below, so later contains() checks read a list that no longer changes.
     */
    private static final ArrayList<String> trackedEventNames = new ArrayList<>();

    static {
        trackedEventNames.add("_pushReceived");
        trackedEventNames.add("_Onboarding_RegistrationSuccess");
        trackedEventNames.add("_email_deeplinkTapped");
        trackedEventNames.add("_profile_deeplinkTapped");
        trackedEventNames.add("_dailymatches_deeplinkTapped");
        trackedEventNames.add("_pushTapped");
        trackedEventNames.add("_LocalNotification_Displayed");
        trackedEventNames.add("_LocalNotification_Tapped");
        trackedEventNames.add("_MatchAppInstall");
        trackedEventNames.add("_RushHour_PushSent");
        trackedEventNames.add("_RushHour_PushTapped");
        trackedEventNames.add("_RatingPopup");
        trackedEventNames.add("_LoginAttempted_Foreground");
        trackedEventNames.add("_LoginAttempted_Background");
        trackedEventNames.add("_LoginSuccess");
        trackedEventNames.add("_LoginFailed");
        trackedEventNames.add("_MatchAppBackground");
        trackedEventNames.add("_MatchAppForeground");
        // Checked once, when the class loads, so a later toggle change does not add or remove this
        // code.
        if (FeatureToggle.isAnyRegionalSite()) {
            trackedEventNames.add("_Onboarding_SubscriptionSuccess");
        }
    }

    public ApplicationEventTracker(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ApplicationEventTracker(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ApplicationEventTrackingRequestEvent eventTrackingEvent) {
        try {
            // The lookup blocks and is not allowed on the main thread, which the background thread
            // mode avoids. If it throws one of the caught exceptions, nothing is sent for this
            // request.
            AdvertisingIdClient.Info advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);

            trackIfAllowed(advertisingIdInfo, eventTrackingEvent);
        } catch (GooglePlayServicesRepairableException
                | IOException
                | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Android ID and app version go to the constructor, and the string from getDeviceId is set
     * as the user agent. The request's key and payload become the event type and arguments. The
     * advertiser ID is null when no advertising info is given.
     */
    private AnalyticsEvent buildEvent(AdvertisingIdClient.Info advertisingInfo,
                                      ApplicationEventTrackingRequestEvent eventTrackingEvent) {
        AnalyticsEvent analyticsEvent =
                new AnalyticsEvent(getAndroidId(), getAppVersion());

        analyticsEvent.setUserAgent(getDeviceId());
        analyticsEvent.setUserIdInt(CurrentUser.getUserAge());
        analyticsEvent.setEventType(eventTrackingEvent.getKey());
        analyticsEvent.setEventArguments(eventTrackingEvent.getPayload());
        analyticsEvent.setAdvertiserId(advertisingInfo == null ? null : advertisingInfo.getId());

        return analyticsEvent;
    }

    /**
     * Returns the version name, or an empty string when the lookup throws. The failure is logged,
     * not rethrown.
     */
    private String getAppVersion() {
        String appVersion = "";
        try {
            appVersion =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            AppLogger.warn(TAG, "getVersion exception: " + e);
        }

        return appVersion;
    }

    private String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the user agent string built for this context, not a hardware ID.
     */
    private String getDeviceId() {
        return UserAgentBuilder.getUserAgent(context);
    }

    /**
     * No metadata yet means trackIfAllowed must build and attach it before sending.
     */
    private boolean isAnonymous(ApplicationEventTrackingRequestEvent eventTrackingEvent) {
        return eventTrackingEvent.getMetadata() == null;
    }

    private void trackIfAllowed(AdvertisingIdClient.Info advertisingIdInfo,
                                ApplicationEventTrackingRequestEvent eventTrackingEvent) {

        // Logged for every request, including those the list check below drops.
        AppLogger.error("EVENTSTREAM", eventTrackingEvent.getTrackingCode());

        if (trackedEventNames.contains(eventTrackingEvent.getTrackingCode())) {
            if (isAnonymous(eventTrackingEvent)) {
                if (advertisingIdInfo != null) {
                    // Only anonymous requests that have advertising info save the ID. Requests
                    // that already carry metadata leave the stored value untouched.
                    SharedPrefsManager.getInstance(context).putString(
                            "advertiser_id",
                            advertisingIdInfo.getId());
                }
                // Set on the request object itself, so the API call receives the built record
                // along with it.
                eventTrackingEvent.setMetadata(buildEvent(advertisingIdInfo, eventTrackingEvent));
                sendEvent(eventTrackingEvent);
            } else {
                sendEvent(eventTrackingEvent);
            }
        }
    }

    /**
     * Exceptions from the API call are printed and swallowed, so callers never see a failure. The
     * log line that follows reports the request's isSent() value.
     */
    private static void sendEvent(ApplicationEventTrackingRequestEvent eventTrackingEvent) {
        try {
            ApiRequests.sendApplicationEventTracking(eventTrackingEvent);
            AppLogger.error(TAG,
                    String.format(
                            "nbe: %s, sendApplicationEventTrackingData: %s",
                            eventTrackingEvent.isSent(),
                            eventTrackingEvent.getTrackingCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
