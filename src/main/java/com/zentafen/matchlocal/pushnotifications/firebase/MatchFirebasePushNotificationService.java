/*
 * Turns incoming FCM data messages into system notifications, but only for a user judged logged in
 * by having a stored photo URL. Before showing, it posts EventBus refresh requests chosen by the
 * notification_type field. buildAndShowNotification reads the payload, picks a channel, builds a
 * BrandingActivity intent carrying the tracking and sender extras, and keeps the builder, group
 * key and message in fields. When image_url is set, the large icon is loaded with Picasso on the
 * main thread and the notification is shown from the load callback; otherwise it is shown at once.
 * The group key serves as both the notification id and the PendingIntent request code.
 */
package com.zentafen.matchlocal.pushnotifications.firebase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.InteractionsCountRequestEvent;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.SenderProfileRequestEvent;
import com.zentafen.matchlocal.events.ShortcutDataRequestEvent;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadRequestEvent;
import com.zentafen.matchlocal.events.messaging.ThreadIdHolder;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.DataPreferences;
import com.zentafen.matchlocal.util.NotificationBundleParser;
import com.zentafen.matchlocal.util.ShortcutUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a notification for each push message, but only for a logged-in user. Per-message values
 * are captured for the image callback, which finishes the notification later.
 */
public class MatchFirebasePushNotificationService extends FirebaseMessagingService {
    private final static String TAG = MatchFirebasePushNotificationService.class.getSimpleName();
    /**
     * Set again at the start of every onMessageReceived. The deferred Picasso load uses
     * appContext, and showNotification uses notificationManagerCompat.
     */
    private Context appContext;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * These fields are overwritten by each new message. showNotificationNow reads them directly,
     * so the image path copies them into locals before posting the load.
     */
    private String imageUrl;
    private String groupKey;
    private String message;

    /** Strong references to per-message image targets until their load ends; main thread only. */
    private final Set<Target> pendingTargets = new HashSet<>();

    private final Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            notificationBuilder.setLargeIcon(bitmap);
            showNotificationNow();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            showNotificationNow();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}
    };

    /**
     * The notification is built first, and the sender events below are posted only if that returns
     * normally. Any exception, such as a NumberFormatException from a non-numeric group_key, jumps
     * to the catch and is only printed.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        appContext = getApplicationContext();
        notificationManagerCompat = NotificationManagerCompat.from(appContext);
        AppLogger.debug(TAG, "onMessageReceived: " + remoteMessage.getData().get("message"));

        if(isUserLoggedIn()) {
            try {
                buildAndShowNotification(remoteMessage);

                // Only null is tested here, so an empty encrypted_sender_user_id still reaches
                // these posts.
                String senderUserId = remoteMessage.getData().get("encrypted_sender_user_id");
                if (senderUserId != null) {
                    // For email pushes, the sender's conversations are requested and the sender id
                    // is published wrapped in a ThreadIdHolder.
                    if ("email".equals(remoteMessage.getData().get("notification_type"))) {
                        EventBus.getDefault().post(new ConversationsRequestEvent(0, false, senderUserId));
                        EventBus.getDefault().post(new ThreadIdHolder(senderUserId));
                    }

                    // Refresh the shortcut data for the sender
                    if (Build.VERSION.SDK_INT >= 25 && AbTestManager.isNeverEnabled()) {
                        // App shortcuts need API level 25, and this refresh is also gated by
                        // AbTestManager.isNeverEnabled().
                        EventBus.getDefault().post(new ShortcutDataRequestEvent(senderUserId, true));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.info(TAG, "Ignore notification since user is not logged in");
        }
    }

    /**
     * A null or empty stored photo URL counts as logged out, so the push is dropped and nothing
     * else is posted.
     */
    private boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(CurrentUser.getUserPhotoUrl());
    }

    /**
     * Missing payload keys come back as null and are passed on as null extras. externalUrl starts
     * empty and is replaced only when the key exists, so it becomes an extra only when non-empty.
     */
    private void buildAndShowNotification(final RemoteMessage remoteMessage) {
        String promoId;
        Map<String, String> data = remoteMessage.getData();
        String notificationTypeStr = data.get("notification_type");
        String externalUrl = "";
        String deepLinkAction = data.get("deep_link_action");
        String contentTitle = data.get("content_title");
        String contentTicker = data.get("content_ticker"); //plain ticker message for notification
        String trackingId = data.get("tracking_id");
        String bannerId = data.get("banner_id");
        String crmId = data.get("crm_id");
        String senderUserId = data.get("sender_user_id");
        String senderEuid = data.get("encrypted_sender_user_id");

        if (data.containsKey("external_url")) {
            externalUrl = data.get("external_url");
        }

        imageUrl = data.get("image_url");
        promoId = (data.get("promoid"));
        message = data.get("message");
        groupKey = data.get("group_key");

        // A missing or empty group_key falls back to "0". All such pushes then share notification
        // id 0 and request code 0, and each replaces the one before.
        if (TextUtils.isEmpty(groupKey)) {
            groupKey = "0";
        }

        // Default channel, used for any type not matched below, including a null type.
        String channelId = "match_channel_other_alerts";

        AppLogger.error(TAG, "Image URL = " + imageUrl);

        // Each recognised type posts its own refresh request and picks a channel. Email asks for
        // the sender profile and the message thread. The four interaction types post a
        // NotificationRequestEvent with the same numeric settings and a different category name;
        // only wink and photolike also set the notified user.
        if ("email".equals(notificationTypeStr)) {
            EventBus.getDefault().post(new SenderProfileRequestEvent(senderUserId));
            EventBus.getDefault().post(new MessageThreadRequestEvent(senderEuid, 0, senderEuid));
            channelId = "match_channel_emails";
        } else if ("wink".equals(notificationTypeStr)) {
            NotificationRequestEvent notificationRequestEvent = new NotificationRequestEvent(0, 200, "winks");
            notificationRequestEvent.setMask(101);
            notificationRequestEvent.setPushChannel(2);
            notificationRequestEvent.setNotifiedUserId(senderEuid);
            EventBus.getDefault().post(notificationRequestEvent);
            channelId = "match_channel_winks";
        } else if ("photolike".equals(notificationTypeStr)) {
            NotificationRequestEvent notificationRequestEvent = new NotificationRequestEvent(0, 200, "likes");
            notificationRequestEvent.setMask(101);
            notificationRequestEvent.setPushChannel(2);
            notificationRequestEvent.setNotifiedUserId(senderEuid);
            EventBus.getDefault().post(notificationRequestEvent);
            channelId = "match_channel_photo_like";
        } else if ("favorites".equals(notificationTypeStr)) {
            NotificationRequestEvent notificationRequestEvent = new NotificationRequestEvent(0, 200, "favorites");
            notificationRequestEvent.setMask(101);
            notificationRequestEvent.setPushChannel(2);
            EventBus.getDefault().post(notificationRequestEvent);
            channelId = "match_channel_favorites";
        } else if ("ratedyes".equals(notificationTypeStr)) {
            NotificationRequestEvent notificationRequestEvent = new NotificationRequestEvent(0, 200, "interested");
            notificationRequestEvent.setMask(101);
            notificationRequestEvent.setPushChannel(2);
            EventBus.getDefault().post(notificationRequestEvent);
            channelId = "match_channel_daily_matches";
        }else if("dailymatches".equals(notificationTypeStr)){
            EventBus.getDefault().post(new DailyMatchesRequestEvent(100));
            channelId = "match_channel_daily_matches";
        }

        // A second request with category "everything" follows for the five interaction types, but
        // not for dailymatches or unknown types. For example, a wink posts both the "winks" and
        // the "everything" requests.
        if ("email".equals(notificationTypeStr) || "wink".equals(notificationTypeStr) || "photolike".equals(notificationTypeStr) || "favorites".equals(notificationTypeStr) || "ratedyes".equals(notificationTypeStr)) {
            NotificationRequestEvent notificationRequestEvent = new NotificationRequestEvent(0, 200, "everything");
            notificationRequestEvent.setMask(101);
            notificationRequestEvent.setPushChannel(2);
            EventBus.getDefault().post(notificationRequestEvent);
        }

        // Runs only on API 26 or higher with a non-empty encrypted sender id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(senderEuid)) {
            if(AbTestManager.isNeverEnabled()){
                ShortcutUtils.updateShortcutStatus(getApplicationContext(), senderEuid, true);
            }
        }

        // Tapping the notification opens BrandingActivity with the payload's tracking and sender
        // fields as extras.
        Intent intent = new Intent(getApplicationContext(), BrandingActivity.class);
        intent.putExtra("tracking", trackingId);
        intent.putExtra("banner", bannerId);
        intent.putExtra("promoid", promoId);
        if (!TextUtils.isEmpty(externalUrl)) {
            intent.putExtra("external_url", externalUrl);
        }
        intent.putExtra("crm_id", crmId);
        intent.putExtra("sender_user_id", senderUserId);
        intent.putExtra("encrypted_sender_user_id", senderEuid);
        intent.putExtra("notification_type", notificationTypeStr);

        // Boolean.parseBoolean gives true only for "true" in any case, so "TRUE" becomes true and
        // "yes" becomes false. The extra is absent when the key is missing.
        if(data.get("isrffsender") != null){
            intent.putExtra("isrffsender", Boolean.parseBoolean(data.get("isrffsender").toLowerCase()));
        }

        intent.putExtra("deep_link_action", deepLinkAction);
        // The action is part of Intent equality, so pushes with different deep_link_action values
        // get distinct PendingIntents even when they share a request code.
        intent.setAction(deepLinkAction);

        // Integer.parseInt throws for a non-numeric key, which ends this method before any
        // notification is built. For example, group_key "12" gives request code 12. FLAG_ONE_SHOT
        // lets the PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), Integer.parseInt(groupKey), intent, PendingIntent.FLAG_ONE_SHOT);

        // The builder is kept in a field so showNotificationNow can reach it. BigTextStyle shows
        // the whole message when the notification is expanded.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentText((CharSequence) message)
                .setContentTitle((CharSequence) contentTitle)
                .setContentIntent(pendingIntent)
                .setGroup(groupKey)
                .setAutoCancel(true)
                .setTicker(contentTicker) //plain ticker message for notifications
                .setPriority(2)
                .setColor(getResources().getColor(R.color.notificationIcon))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        if(FeatureToggle.isAnyRegionalSite()) {
            notificationBuilder.setPriority(2);
        }

        // A notification that is still showing does not sound or vibrate again when it is updated
        // with the same tag and id.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications);

        // Picasso's into() has to be called on the main thread, so the load is posted there. The
        // notification is shown from a per-message Target once loading ends; without an image it is
        // shown immediately.
        if(!TextUtils.isEmpty(imageUrl)) {
            // These copies are taken because the next push overwrites the fields before the
            // main-thread load can finish. The callbacks therefore show this message's
            // notification, not the latest one.
            final NotificationCompat.Builder builder = notificationBuilder;
            final String url = imageUrl;
            final String key = groupKey;
            final String text = message;
            Handler imageHandler = new Handler(Looper.getMainLooper());
            imageHandler.post (new Runnable () {
                @Override
                public void run() {
                    // A new Target is made for each message and held in pendingTargets, because
                    // Picasso keeps targets only weakly and an unreferenced one could be collected
                    // before its callback runs.
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            pendingTargets.remove(this);
                            builder.setLargeIcon(bitmap);
                            // Success and failure both show the notification, so a broken image
                            // URL costs only the large icon.
                            showNotification(builder, key, text);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            pendingTargets.remove(this);
                            showNotification(builder, key, text);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {}
                    };
                    pendingTargets.add(target);
                    Picasso.with(appContext)
                            .load(url)
                            .into(target);
                }
            });
        }
        else{
            // With no image, the notification is shown synchronously from the fields just set.
            showNotificationNow();
        }

        // Tracking is reported from the intent extras right away, even when an image load is still
        // pending.
        TrackingManager.trackEvent("_pushReceived", NotificationBundleParser.parseNotificationBundle(intent.getExtras()));

        DataPreferences instance = DataPreferences.getInstance(getApplicationContext());
        // Zero is used when no fetch time has ever been saved.
        long savedTimeStampLastFetched = instance.getLong("Last_Interactions_Fetched", 0L);
        EventBus.getDefault().post(new InteractionsCountRequestEvent(savedTimeStampLastFetched));
    }


    private void showNotificationNow() {
        showNotification(notificationBuilder, groupKey, message);
    }

    /**
     * Posts under the tag "genericMessage" with the parsed key as id, so a later push with the
     * same key replaces the earlier one. For example, two pushes with group_key "5" leave a single
     * notification. A null message text shows nothing.
     */
    private void showNotification(NotificationCompat.Builder builder, String key, String text) {
        if(text != null){
            notificationManagerCompat.notify("genericMessage", Integer.parseInt(key), builder.build());
        }
    }

}
