package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.AbTestRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbTestSubscriber extends BaseController {

    private static AbTestSubscriber instance;
    private static final String TAG = AbTestSubscriber.class.getSimpleName();

    public AbTestSubscriber(Context ctx) {
        super(ctx);
    }

    /**
     * Synchronized, so only one instance is ever created and registered. Later calls return
     * without effect and ignore their Context.
     */
    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new AbTestSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * BACKGROUND mode keeps the network call off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AbTestRequestEvent event) {
        ApiRequests.sendAbTest(event);
    }
}
