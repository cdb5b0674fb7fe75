/*
 * Sends notification, interest deletion, connection, shortcut and email-template requests posted
 * on the EventBus through ApiRequests. It also caches the email templates that come back. install
 * creates one instance and registers it once. Most handlers use BACKGROUND mode, but the
 * email-template and bulk-send requests use POSTING, so they run on whichever thread posted them.
 * The notification handler picks the ApiRequests call from the request's type string.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.response.EmailTemplatesResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.events.ConnectionsWithLatestInteractionsRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeSentRequestEvent;
import com.zentafen.matchlocal.events.EmailTemplatesRequestEvent;
import com.zentafen.matchlocal.events.EmailTemplatesResponseEvent;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.ShortcutDataRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.EmailTemplateCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NotificationEventHandler extends BaseController {

    private static NotificationEventHandler instance;

    private NotificationEventHandler(Context context) {
        super(context);
    }

    public static synchronized void install(Context context) {
        if (instance == null) {
            instance = new NotificationEventHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(NotificationRequestEvent request) {
        AppLogger.error(TAG, "http :: onEvent(NotificationRequestEvent request) ");

        // The match is exact and case-sensitive; "email" and "emailnotifications" share one call,
        // and any other type, such as "messages", goes to the generic sendNotificationRequest. A
        // null type throws NullPointerException from the string switch.
        switch (request.getType()) {
            case "email":
            case "emailnotifications": {
                ApiRequests.sendEmailNotificationRequest(request);
                break;
            }
            case "winks": {
                ApiRequests.sendWinkNotificationRequest(request);
                break;
            }
            case "likes": {
                ApiRequests.sendLikeNotificationRequest(request);
                break;
            }
            case "favorites": {
                ApiRequests.sendFavoriteNotificationRequest(request);
                break;
            }
            case "interested": {
                ApiRequests.sendInterestedNotificationRequest(request);
                break;
            }
            default: {
                ApiRequests.sendNotificationRequest(request);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteInterestedInMeSentRequestEvent request)
    {
        ApiRequests.sendDeleteInterestedInMeSent(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteInterestedInMeReceivedRequestEvent request)
    {
        ApiRequests.sendDeleteInterestedInMeReceived(request);
    }

    /**
     * POSTING runs the send on the thread that posted the event, with no hand-off to a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EmailTemplatesRequestEvent request)
    {
        ApiRequests.sendEmailTemplates(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(EmailTemplatesResponseEvent event) {
        // A null result leaves the cache unchanged; a non-null result is cast to
        // EmailTemplatesResult and its emails are saved.
        if (event.getResult() != null) {
            EmailTemplateCache.saveEmailTemplates(((EmailTemplatesResult) event.getResult()).getEmails());
        }
    }
    
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommunicationBulkSendRequestEvent request)
    {
        ApiRequests.sendCommunicationBulkSend(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ConnectionsWithLatestInteractionsRequestEvent request) {
        ApiRequests.sendConnectionsWithLatestInteractions(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShortcutDataRequestEvent request) {
        ApiRequests.sendShortcutData(request);
    }
}
