/*
 * Sends analytics for actions, views, events and submits: each public track method passes a type
 * code to sendEvent, which posts request events on the default EventBus for other components to
 * send. Alongside the plain event it keeps a user-activity trail: an action gets a fresh id that
 * becomes the current view and is posted as a new activity, while views and events attach to the
 * current view id and submits to a root id created once per process. The trail shares static
 * state: a stack of recent view ids with a saved copy, the root id, and a sequence number loaded
 * lazily from AppPreferences and written back by persistSequenceNumber.
 */
package com.zentafen.matchlocal.util;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.PageCodeEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPostRequestEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPutRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

// @formatter:off
public final class TrackingManager {


    public static final String TAG = TrackingManager.class.getSimpleName();

    // landing pages
    public static final String[] LANDING_PAGES =   {"_Landing_Home", "_Landing_Discover", "_Landing_Messages", "_Landing_Notifications", "_Landing_Me"};
    public static final String[] LANDING_DISCOVER_PAGES = {"_Landing_Discover_Search", "_Landing_Discover_Matches", "_Landing_Discover_Viewedme", "_Landing_Discover_MissedConnection"};
    public static final String[] LANDING_NOTIFICATION_PAGES = {"_Landing_Notifications_All", "_Landing_Notifications_Winks", "_Landing_Notifications_Likes", "_Landing_Notifications_Favorites", "_Landing_Notifications_YesRatings"};

    public static final String[] LANDING_TABS = {"_Landing_Home", "_Landing_Discover", "_Landing_Messages", "_Landing_Notifications", "_Landing_Me"};
    public static final String[] DISCOVER_SUB_PAGES = {"_Landing_Discover_Search", "_Landing_Discover_Matches", "_Landing_Discover_Viewedme", "_Landing_Discover_MissedConnection"};
    public static final String[] NOTIFICATION_SUB_PAGES = {"_Landing_Notifications_All", "_Landing_Notifications_Winks", "_Landing_Notifications_Likes", "_Landing_Notifications_Favorites", "_Landing_Notifications_YesRatings"};

    /**
     * Raw event names that, besides normal tracking, also trigger a SuccessTrackingEvent through
     * notifySubscriptionSuccess.
     */
    private static final ArrayList<String> SUBSCRIPTION_SUCCESS_EVENTS = new ArrayList<>();
    /**
     * Raw event names that get a "_FromRushHour" suffix in buildEventName while
     * GlobalFlags.getActive() is true.
     */
    private static final ArrayList<String> RUSH_HOUR_EVENTS = new ArrayList<>();

    static {
        SUBSCRIPTION_SUCCESS_EVENTS.add("_Onboarding_SubscriptionSuccess");
        SUBSCRIPTION_SUCCESS_EVENTS.add("_RffScreen_SubscriptionSuccess");
        SUBSCRIPTION_SUCCESS_EVENTS.add("_Onboarding_RegistrationSuccess");
        SUBSCRIPTION_SUCCESS_EVENTS.add("_SubscriptionScreen_SubscriptionSuccess");
        SUBSCRIPTION_SUCCESS_EVENTS.add("_PhotoUploadSuccess");
    }

    static {
        // profile
        RUSH_HOUR_EVENTS.add("_ProfileScreen_winkClicked");
        RUSH_HOUR_EVENTS.add("_ProfileScreen_favoriteClicked");
        RUSH_HOUR_EVENTS.add("_ProfileScreen_LikeClicked");
        // search results and stream
        RUSH_HOUR_EVENTS.add("_SearchScreen_photoLikeClicked");
        RUSH_HOUR_EVENTS.add("_Stream_PhotoLikeClicked");
        // daily Matches
        RUSH_HOUR_EVENTS.add("_DailyMatches_RatedYes");
        RUSH_HOUR_EVENTS.add("_DailyMatches_RatedNo");

        RUSH_HOUR_EVENTS.add("_Missed_Connection_Feed_Profile_Liked");
    }

    static {
        RUSH_HOUR_EVENTS.add("_MixerScreen_btnNo");
        RUSH_HOUR_EVENTS.add("_MixerScreen_btnYes");
        RUSH_HOUR_EVENTS.add("_MixerScreen_swipeNo");
        RUSH_HOUR_EVENTS.add("_MixerScreen_swipeYes");

        RUSH_HOUR_EVENTS.add("_HomeScreen_Mixer_btnNo");
        RUSH_HOUR_EVENTS.add("_HomeScreen_Mixer_btnYes");
        RUSH_HOUR_EVENTS.add("_HomeScreen_Mixer_swipeNo");
        RUSH_HOUR_EVENTS.add("_HomeScreen_Mixer_swipeYes");
    }

    /**
     * List of the view Ids
     */
    private static LinkedList<String> viewIdStack = new LinkedList<>();
    /**
     * Snapshot of viewIdStack written by saveViewIds and copied back by restoreViewIds; empty
     * until the first save.
     */
    private static LinkedList<String> savedViewIdStack = new LinkedList<>();
    /**
     * -1 means not yet loaded from AppPreferences; see nextSequenceNumber.
     */
    private static int sequenceNumber = -1;
    /**
     * Null until getAppRootViewId first runs; then fixed for the life of the process.
     */
    private static String appRootViewId = null;

    private TrackingManager() {
        // prevent instantiation
    }

    /**
     * Type codes used by these wrappers: 0 action, 1 view, 2 event, 3 submit; only some event and
     * view variants pass a page code or properties.
     */
    public static void trackEvent(String eventName) {
        sendEvent(2, eventName, null, null);
    }

    public static void trackEventWithPageCode(String eventName, String pageCode) {
        sendEvent(2, eventName, pageCode, null);
    }

    public static void trackEvent(String eventName, NotificationTrackingRequest eventProperties) {
        sendEvent(2, eventName, null,
            eventProperties);
    }

    public static void trackAction(String actionName) {
        sendEvent(0, actionName, null, null);
    }

    public static void trackView(String viewName) {
        sendEvent(1, viewName, null, null);
    }

    public static void trackPageView(String viewName) {
        trackView(viewName);
    }

    public static void trackViewWithPageCode(String viewName, String pageCode) {
        sendEvent(1, viewName, pageCode, null);
    }

    public static void trackSubmit(String submitActionName) {
        sendEvent(3, submitActionName, null, null);
    }

    private static String buildSessionPrefix() {
        return "SC" + SiteUtils.getSiteCode();
    }

    /**
     * Matching uses the raw name, before the prefix: with site code 5 and the flag active,
     * "_Stream_PhotoLikeClicked" becomes "SC5_Stream_PhotoLikeClicked_FromRushHour".
     */
    private static String buildEventName(String trackingEvent) {
        String name = buildSessionPrefix() + trackingEvent;

        if (GlobalFlags.getActive() && RUSH_HOUR_EVENTS.contains(trackingEvent)) {
            name += "_FromRushHour";
        }

        return name;
    }

    private static void notifySubscriptionSuccess(String trackingEvent) {
        if (SUBSCRIPTION_SUCCESS_EVENTS.contains(trackingEvent)) {
            // Drops one leading underscore, so "_PhotoUploadSuccess" is posted as
            // "PhotoUploadSuccess" together with the session prefix.
            String eventName = trackingEvent.startsWith("_")
                    ? trackingEvent.substring(1)
                    : trackingEvent;
            EventBus.getDefault().post(new SuccessTrackingEvent(eventName, buildSessionPrefix()));
        }
    }

    /**
     * Sends a tracking event by logging it and broadcasting the request event.
     *
     * @param trackingActionType the tracking action variant: 0 action, 1 view, 2 event, 3 submit
     * @param trackingEvent the core tracking event
     * @param screenName the current screen for tracking purposes
     * @param eventProperties the explicit properties (outside of the screen) when applicable
     */
    private static void sendEvent(int trackingActionType, String trackingEvent, String screenName,
                                  NotificationTrackingRequest eventProperties) {
        // A null event name is ignored entirely, with nothing logged or posted.
        if (trackingEvent != null) {
            notifySubscriptionSuccess(trackingEvent);

            String parsedEvent = buildEventName(trackingEvent);
            AppLogger.error(TAG, "sendTrackingEvents: " + parsedEvent);

            // The application event carries the raw name and properties, the page-code event the
            // prefixed name and screen name.
            EventBus.getDefault().post(new ApplicationEventTrackingRequestEvent(trackingEvent, eventProperties));
            EventBus.getDefault().post(new PageCodeEventTrackingRequestEvent(parsedEvent, screenName));

            String timestamp = ChatDates.currentTimestamp();
            String eventId = UUID.randomUUID().toString();

            // An action starts a new view: its id is pushed as the current view id before it is
            // posted, so later views and events attach to it.
            if (trackingActionType == 0) {
                pushViewId(eventId);

                EventBus.getDefault().post(new TrackUserActivityPostRequestEvent(parsedEvent, eventId, timestamp,
                        nextSequenceNumber()));
            } else {
                String viewId = null;
                if (trackingActionType == 3) {
                    // Fetching the root id may post the root activity first, which then takes a
                    // lower sequence number than this update.
                    viewId = getAppRootViewId();
                } else if (trackingActionType == 1
                        || trackingActionType == 2) {
                    viewId = currentViewId();
                }

                // Both lookups fall back to or create the root id, so viewId stays null only for a
                // type code outside 0 to 3.
                if (viewId != null) {
                    // Events keep activity type 2; views and submits are both sent as 1.
                    int actionType = trackingActionType != 2 ? 1 : 2;
                    MatchApiClient.setUserEventActivityId(eventId);

                    EventBus.getDefault().post(
                            new TrackUserActivityPutRequestEvent(eventId, viewId, parsedEvent,
                                    timestamp,
                                    nextSequenceNumber(), actionType));
                } else {
                    AppLogger.info(TAG, "NEW TRACKING SYSTEM IGNORED: " + parsedEvent);
                }
            }
        }
    }

    /**
     * Returns the most recently pushed id still on the stack, or the root id when the stack is
     * empty.
     */
    private static String currentViewId() {
        String firstId = null;
        if (viewIdStack == null || viewIdStack.isEmpty()) {
            AppLogger.info(TAG, "no views logged yet, fallback to appviewid");
            firstId = getAppRootViewId(); // if app hasn't loaded a view, use the app view itself
        } else {
            AppLogger.error(TAG, "getViewId: " + viewIdStack.getFirst());
            firstId = viewIdStack.getFirst();
        }
        return firstId;
    }

    /**
     * Returns the root application view id, creating and posting it on first use.
     *
     * @return app view id
     */
    private static String getAppRootViewId() {
        // this should be a singleton per app launch
        if (appRootViewId == null) {
            // The root activity is posted once, under "_ApplicationRootView", with the root id as
            // its own id.
            appRootViewId = UUID.randomUUID().toString();
            String timestamp = ChatDates.currentTimestamp();
            EventBus.getDefault().post(new TrackUserActivityPostRequestEvent("_ApplicationRootView", appRootViewId,
                    timestamp, nextSequenceNumber()));
        }

        return appRootViewId;
    }

    /**
     * The newest id goes first; once a 21st id is added the oldest is dropped, keeping at most 20.
     */
    private static void pushViewId(String viewId) {
        int maxViewIds = 20;

        viewIdStack.addFirst(viewId);

        // keep at most maxViewIds entries
        if (viewIdStack.size() > maxViewIds) {
            viewIdStack.removeLast();
        }
    }

    /**
     * Removes the newest id so the previous view becomes current again; an empty stack is left as
     * is.
     */
    public static void popViewId() {
        if (viewIdStack.isEmpty()) {
            AppLogger.info(TAG, "removeCurrentViewId - ignored since there are no items left");
        } else {
            viewIdStack.removeFirst();
        }
    }

    public static void saveViewIds() {
        savedViewIdStack.clear();

        for (String viewId : viewIdStack) {
            savedViewIdStack.add(viewId);
        }
    }

    /**
     * Replaces the live stack with the snapshot in the same order; before any saveViewIds call
     * this empties it.
     */
    public static void restoreViewIds() {
        viewIdStack.clear();

        for (String viewId : savedViewIdStack) {
            viewIdStack.add(viewId);
        }
    }

    /**
     * Event ordering is an important aspect of the logging.  If an event doesn't occur at exactly
     * the same time as a previous event, this provides ordering.
     *
     * @return the next sequence number to use for an event
     */
    private static int nextSequenceNumber() {
        // The first call loads the stored counter and pre-increments it, so a stored 41 yields 42.
        // At Integer.MAX_VALUE the counter resets to 0, so the next number is 1 instead of
        // overflowing.
        if (sequenceNumber < 0) {
            sequenceNumber = AppPreferences.getAppTrackingCounter();
        } else if (sequenceNumber == Integer.MAX_VALUE) {
            sequenceNumber = 0;
        }

        return ++sequenceNumber;
    }

    /**
     * Stores the last number handed out, which nextSequenceNumber reloads in the next process;
     * before any number is used this writes -1.
     */
    public static void persistSequenceNumber() {
        AppPreferences.setAppTrackingCounter(sequenceNumber);
    }

}
