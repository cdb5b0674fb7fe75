/*
 * Passes watch party request events from the event bus to the API on a background thread, through
 * one instance that initialize creates and registers.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.WatchPartyRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchPartyHandler extends BaseController {

    private static WatchPartyHandler instance;

    public WatchPartyHandler(Context context) {
        super(context);
    }

    /**
     * Later calls find the instance set and return without registering again.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new WatchPartyHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(WatchPartyRequestEvent watchPartyRequestEvent) {
        // Not wrapped in a try block, so any exception goes back to the event bus.
        ApiRequests.sendWatchParty(watchPartyRequestEvent);
    }
}
