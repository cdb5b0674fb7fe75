/*
 * Handles password change requests from the EventBus on a background thread. It fills the request
 * with the username and password saved in the session and sends it through ApiRequests; without
 * saved credentials it only logs. install creates and registers one instance, and any exception in
 * the handler is caught and printed.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ChangePasswordRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChangePasswordEventHandler extends BaseController {

    private static ChangePasswordEventHandler instance;

    private ChangePasswordEventHandler(Context context) {
        super(context);
    }

    public static synchronized void install(Context context) {
        if (instance == null) {
            instance = new ChangePasswordEventHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ChangePasswordRequestEvent request) {
        try {
            AppSession.SessionCredentials creds = AppSession.getInstance().getCredentials(context);
            if (creds != null) {
                // Credentials are copied from the session before sending, so callers post the
                // request without them.
                request.setCredentials(creds.getUsername(), creds.getPassword());
                ApiRequests.sendChangePassword(request);
            } else {
                AppLogger.info(TAG, "ChangePasswordRequestEvent can't be handled since we don't have any saved credentials");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
