/*
 * Forwards each daily-match update request posted on the event bus to ApiRequests and then marks
 * the user as interested through NotificationScheduler. A single instance is created and
 * registered on the bus by initialize, so no update is handled until initialize has run once.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.DailyMatchUpdateRequestEvent;
import com.zentafen.matchlocal.subscribers.BaseController;
import com.zentafen.matchlocal.util.NotificationScheduler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyMatchUpdateSubscriber extends BaseController {
    private static DailyMatchUpdateSubscriber instance;

    public DailyMatchUpdateSubscriber(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent callers cannot create and register two instances; later
     * calls do nothing.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DailyMatchUpdateSubscriber(context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * POSTING runs this on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DailyMatchUpdateRequestEvent event) {
        ApiRequests.sendDailyMatchUpdate(event);
        NotificationScheduler.markInterested();
    }
}
