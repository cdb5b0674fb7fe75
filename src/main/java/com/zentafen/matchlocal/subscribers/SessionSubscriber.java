package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.LoginRequestEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SessionResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionSubscriber extends BaseController {

    public static SessionSubscriber instance;
    private static final String TAG = SessionSubscriber.class.getSimpleName();

    public SessionSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new SessionSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SessionRequestEvent event) {
        ApiRequests.sendSession(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SessionResponseEvent event) {
        // The token is applied on every response, even when no login follows.
        MatchApiClient.getInstance().setSessionToken(event.getSessionToken());
        // A login needs both the session id and the token. If either is null or empty, only a log
        // line is written.
        if (!TextUtils.isEmpty(event.getRequestSessionId()) && !TextUtils.isEmpty(event.getRequestToken())) {
            // The event name records whether the app was in the foreground when the attempt began.
            TrackingManager.trackEvent(AppPreferences.isAppInForeground()?"_LoginAttempted_Foreground":"_LoginAttempted_Background");
            AppLogger.info(TAG, "SessionResponseEvent -> new LoginRequestEvent, remember: " + event.isRemember());
            // The remember flag passes through to the login request unchanged.
            EventBus.getDefault().post(new LoginRequestEvent(event.getRequestSessionId(), event.getRequestToken(), event.isRemember()));
        } else {
            AppLogger.info(TAG, "SessionResponseEvent -> NO CALL TO LOGIN");
        }
    }

}
