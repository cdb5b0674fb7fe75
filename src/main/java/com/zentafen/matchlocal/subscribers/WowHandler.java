/*
 * Passes wow profile and wow update request events from the event bus to the API on background
 * threads, through one instance created and registered by initialize.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.WowProfilesRequestEvent;
import com.zentafen.matchlocal.events.WowUpdateRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WowHandler extends BaseController {

    private static WowHandler instance;

    /**
     * Private constructor, so initialize is the only way in.
     */
    private WowHandler(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new WowHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(WowProfilesRequestEvent request) {
        ApiRequests.sendWowProfiles(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(WowUpdateRequestEvent request) {
        // Neither handler catches exceptions, so failures from the API calls reach the event bus.
        ApiRequests.sendWowUpdate(request);
    }
}
