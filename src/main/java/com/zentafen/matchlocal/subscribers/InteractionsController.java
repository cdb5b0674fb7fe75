/*
 * Registers one instance on the shared EventBus and hands each interaction-count request to
 * ApiRequests.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.InteractionsCountRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Controller for requesting interaction counts from the server.
 */

public class InteractionsController extends BaseController {
    private static InteractionsController instance;

    private InteractionsController(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new InteractionsController(context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * Forward the InteractionsCountRequestEvent to ApiRequests.
     * @param event InteractionsCountRequestEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InteractionsCountRequestEvent event) {
        // POSTING mode runs this on the posting thread, so the request starts inside the post call
        // instead of being queued to a background thread.
        ApiRequests.sendInteractionsCount(event);
    }
}
