/*
 * Sits between the event bus and the API for winks, with all handlers on background threads. Each
 * sent request also marks winks with NotificationScheduler. The coaching count follows the
 * response, not the request, so a wink whose response does not report it as sent is not counted.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.DeleteWinkRequestEvent;
import com.zentafen.matchlocal.events.DeleteWinkResponseEvent;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.WinkRequestEvent;
import com.zentafen.matchlocal.events.WinkResponseEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.NotificationScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwards wink send and delete requests to the API on a background thread. Each sent wink counts
 * towards the coaching wink task, and each delete response is followed by a notification request.
 */
public final class WinkHandler extends BaseController {

    private static WinkHandler instance;

    private WinkHandler(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        // Guards against creating or registering a second instance.
        if (instance == null) {
            instance = new WinkHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(WinkRequestEvent winkRequestEvent) {
        try {
            // markWinks runs only if sendWink returns without throwing. On an exception both steps
            // are skipped and the error is printed.
            ApiRequests.sendWink(winkRequestEvent);
            NotificationScheduler.markWinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(WinkResponseEvent winkResponseEvent) {
        // Responses where isWinkSent() is false leave the count unchanged.
        if (winkResponseEvent.isWinkSent()) {
            CoachingManager.incrementWinkCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteWinkRequestEvent deleteWinkRequestEvent) {
        try {
            // Errors are printed and swallowed, as for sends.
            ApiRequests.sendDeleteWink(deleteWinkRequestEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteWinkResponseEvent deleteWinkResponseEvent) {
        // Posted for every delete response, whether or not it succeeded. The constructor
        // arguments, mask and push channel are fixed values passed as they stand.
        NotificationRequestEvent deleteWinkEvent = new NotificationRequestEvent(0, 200, "everything");
        deleteWinkEvent.setMask(102);
        deleteWinkEvent.setPushChannel(2);
        EventBus.getDefault().post(deleteWinkEvent);
    }
}
