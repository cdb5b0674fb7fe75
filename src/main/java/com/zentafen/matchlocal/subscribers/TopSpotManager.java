package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserPhotoInfo;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStatusRequestEvent;
import com.zentafen.matchlocal.events.TopSpotSubscriptionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotSubscriptionResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A lightweight manager for API calls to TopSpot.
 */

public class TopSpotManager extends BaseController {

    public static final String TAG = TopSpotManager.class.getSimpleName();

    /**
     * Single shared instance. initialize creates it at most once, so later calls with a different
     * context are ignored.
     */
    private static TopSpotManager instance;

    /**
     * Set when a subscription request goes to the API. A subscription response for the current
     * session or a login clears it.
     */
    private boolean requestPending;
    /**
     * Number of responses still due for requests sent before the last login. They are not cached.
     */
    private int staleResponses;
    /**
     * Holds the last response for which isSuccess() held, with unusable entries and the user's own entry
     * filtered out. A login clears it.
     */
    private TopSpotSubscriptionResponseEvent cachedResponse;

    private TopSpotManager(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if(instance == null) {
            instance = new TopSpotManager(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TopSpotStatusRequestEvent event) {
        AppLogger.error(TAG, "onEvent(TopSpotStatusRequestEvent");
        ApiRequests.sendTopSpotStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TopSpotStartRequestEvent event) {
        AppLogger.error(TAG, "onEvent(TopSpotStartRequestEvent");
        ApiRequests.sendTopSpotStart(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TopSpotImpressionRequestEvent event) {
        AppLogger.error(TAG, "onEvent(TopSpotImpressionRequestEvent: sinceDate=" + event.getDate()
                + ", countOnly=" + event.isForceRefresh());
        ApiRequests.sendTopSpotImpression(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEventBackgroundThread(TopSpotSubscriptionRequestEvent event) {
        AppLogger.error(TAG, "onEvent(TopSpotSubscriptionRequestEvent: maxResults="
                + event.secondaryDays + ", daysAgo=" + event.primaryDays);
        // Only call through to the API if we don't have a result to use
        if (cachedResponse == null) {
            requestPending = true;
            ApiRequests.sendTopSpotSubscription(event);
        } else if (!requestPending) {
            // Reuses the cached response instead of calling the API. Nothing is done while a
            // request is still pending.
            getEventBus().post(cachedResponse);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public synchronized void onEvent(TopSpotSubscriptionResponseEvent event) {
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        AppLogger.error(TAG, "onEvent(TopSpotSubscriptionResponseEvent) Caching the results");
        if (event.isSuccess()) {
            Iterator<UserPhotoInfo> i = event.getSubscription().getItems().iterator();
            Profile profile = AppPreferences.getCurrentUserProfile();
            // Falls back to a non-null value when no profile is stored, so the equals check below
            // cannot throw.
            String mineEncryptedUserId= profile == null ? "" : profile.getEncryptedUserId();
            while (i.hasNext()) {
                UserPhotoInfo next = i.next();
                String photoId = next.getPrimaryPhotoId();
                String encryptedUserId = next.getUserId();
                // Drops entries with no photo id, entries with the fixed photo id compared here,
                // and the current user's own entry.
                if (photoId == null
                        || "00000000-0000-0000-0000-000000000000".equals(photoId)
                        || mineEncryptedUserId.equals(encryptedUserId)) {
                    // Removing through the iterator avoids a concurrent-modification failure while
                    // the list is being walked.
                    i.remove();
                }
            }
            cachedResponse = event;
        }
        // Cleared whether or not isSuccess() held. The cache keeps its old value, but the next request is
        // no longer blocked.
        requestPending = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(LoginResponseEvent event) {
        // Reset whenever a login occurs.  We don't cache anything between users
        cachedResponse = null;
        if (requestPending) {
            staleResponses++;
        }
        // Both fields reset on every login, so one user's cached list is never served to the next.
        requestPending = false;
    }
}
