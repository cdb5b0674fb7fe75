/*
 * Sends ice-breaker requests from the shared EventBus to the API and caches the results that come
 * back, both on background threads. Requests and responses meet only through the bus: the response
 * handler converts a non-null result with toRealm and saves it to IceBreakerCache.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.IceBreakersRequestEvent;
import com.zentafen.matchlocal.events.IceBreakersResponseEvent;
import com.zentafen.matchlocal.session.IceBreakerCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IceBreakersController extends BaseController {

    private static final String TAG = IceBreakersController.class.getSimpleName();

    private static IceBreakersController instance;

    public IceBreakersController(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {

        if (instance == null) {
            instance = new IceBreakersController(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(IceBreakersRequestEvent event) {
        ApiRequests.sendIceBreakers(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(IceBreakersResponseEvent event) {
        // A response with no result leaves the cache untouched.
        if (event.getResult() != null) {
            IceBreakerCache.saveIceBreakers(event.getResult().toRealm());
        }
    }
}
