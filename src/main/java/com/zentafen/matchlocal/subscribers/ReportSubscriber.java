package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ReportRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single instance handles report requests on a background thread.
 */
public final class ReportSubscriber extends BaseController {

    private static ReportSubscriber instance;

    private ReportSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new ReportSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ReportRequestEvent event) {
        // Exceptions from the request are caught and printed here, so none reaches EventBus. The
        // catch block posts nothing.
        try {
            ApiRequests.sendReport(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
