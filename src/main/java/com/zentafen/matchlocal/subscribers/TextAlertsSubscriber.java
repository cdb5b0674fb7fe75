package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.TextAlertsRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TextAlertsSubscriber extends BaseController {

    private static TextAlertsSubscriber instance;

    private TextAlertsSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new TextAlertsSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TextAlertsRequestEvent event) {
        try {
            ApiRequests.sendTextAlerts(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
