/*
 * Passes user activity post and put requests from the event bus to the API on a background thread.
 * Response events for posts are received here but not acted on. initialize creates and registers
 * the single instance.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.TrackUserActivityPostRequestEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPostResponseEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPutRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tracks user activity.
 */
public class UserActivityTracker extends BaseController {
    private static final String TAG = UserActivityTracker.class.getSimpleName();
    public static UserActivityTracker instance;

    public UserActivityTracker(Context context) {
        super(context);
    }

    /**
     * Repeated calls do nothing once an instance exists.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new UserActivityTracker(context);
            instance.getEventBus().register(instance);
        }
    }

    // Executes the user activity network request.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TrackUserActivityPostRequestEvent requestEvent) {
        ApiRequests.sendTrackUserActivityPost(requestEvent);
    }


    /**
     * Empty handler, so post responses reach this subscriber and are dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TrackUserActivityPostResponseEvent responseEvent) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TrackUserActivityPutRequestEvent requestEvent) {
        // Puts go through the same way as posts, and there is no response handler for them here.
        ApiRequests.sendTrackUserActivityPut(requestEvent);
    }

}
