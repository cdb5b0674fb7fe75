/*
 * A single instance, created and registered by initialize, passes each viewed-me request event to
 * the API.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ViewedMeRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands off fetch viewed me requests to a background thread
 */
public final class ViewedMeHandler extends BaseController {
    private static ViewedMeHandler instance;

    private ViewedMeHandler(Context context) {
        super(context);
    }

    /**
     * Only the first call creates and registers the instance.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ViewedMeHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ViewedMeRequestEvent viewedMeRequestEvent) {
        // Any exception from the call is printed and swallowed, so whoever posted the event gets
        // no failure signal from here.
        try {
            ApiRequests.sendViewedMe(viewedMeRequestEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
