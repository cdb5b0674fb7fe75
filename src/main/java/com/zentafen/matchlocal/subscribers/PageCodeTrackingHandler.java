/*
 * Passes page-code tracking request events to ApiRequests on a background thread; register builds
 * and subscribes one instance, and later calls do nothing.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.PageCodeEventTrackingRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageCodeTrackingHandler extends BaseController {

    //region SINGLETON
    public static PageCodeTrackingHandler instance;
    private static final String LOG_TAG = PageCodeTrackingHandler.class.getSimpleName();
    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new PageCodeTrackingHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    public PageCodeTrackingHandler(final Context context) {
        super(context);
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final PageCodeEventTrackingRequestEvent requestEvent) {
        // Exceptions from the send are not caught here and go to the event bus.
        ApiRequests.sendPageCodeTracking( requestEvent );
    }
}
