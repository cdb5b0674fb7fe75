/*
 * Forwards each connections request posted on the EventBus to ApiRequests from a background
 * thread. install creates a single instance and registers it with the bus once; later calls are
 * ignored.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ConnectionsRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ConnectionsEventHandler extends BaseController {

    private static ConnectionsEventHandler instance;

    private ConnectionsEventHandler(Context context) {
        super(context);
    }

    public static synchronized void install(Context context) {
        if (instance == null) {
            instance = new ConnectionsEventHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ConnectionsRequestEvent request) {
        ApiRequests.sendConnections(request);
    }
}
