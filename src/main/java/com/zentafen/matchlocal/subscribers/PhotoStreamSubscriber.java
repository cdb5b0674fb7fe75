package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.PhotoStreamRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoStreamSubscriber extends BaseController {

    private static PhotoStreamSubscriber instance;

    public PhotoStreamSubscriber(Context ctx) {
        super(ctx);
    }

    /**
     * Creates and registers the single instance once. Repeat calls do nothing and ignore their
     * Context.
     */
    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new PhotoStreamSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * This runs on a background thread, so the request never blocks the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PhotoStreamRequestEvent event) {
        ApiRequests.sendPhotoStream(event);
    }
}
