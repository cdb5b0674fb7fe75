package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpotlightSubscriber extends BaseController {

    private static SpotlightSubscriber instance;

    private SpotlightSubscriber(Context ctx) {
        super(ctx);
    }

    /**
     * Only one instance is created and registered. Repeat calls ignore their Context.
     */
    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new SpotlightSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * This runs off the main thread because of BACKGROUND mode.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SpotlightRequestEvent event) {
        ApiRequests.sendSpotlight(event);
    }

}
