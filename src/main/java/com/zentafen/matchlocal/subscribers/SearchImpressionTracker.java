/*
 * Hands search impression tracking requests from the event bus to the API on a background thread.
 * initialize must run once to create and register the single handler.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.TrackSearchImpressionsRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tracks search impressions.
 */
public class SearchImpressionTracker extends BaseController {
    private static final String TAG = SearchImpressionTracker.class.getSimpleName();
    public static SearchImpressionTracker instance;

    public SearchImpressionTracker(Context context) {
        super(context);
    }

    /**
     * Creating and registering only when no instance exists keeps the handler from being
     * registered twice.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new SearchImpressionTracker(context);
            instance.getEventBus().register(instance);
        }
    }

    // Executes the search impressions network request.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TrackSearchImpressionsRequestEvent searchImpressionsRequestEvent) {
        // The request event is passed through unchanged, with no filtering or error handling here.
        ApiRequests.sendTrackSearchImpressions(searchImpressionsRequestEvent);
    }
}
