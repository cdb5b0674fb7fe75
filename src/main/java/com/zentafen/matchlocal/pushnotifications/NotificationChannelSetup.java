/*
 * Registers the app's ten notification channels with the system, each under a fixed id and a
 * localized name. Other classes refer to these ids when they build notifications, so a
 * notification must name a channel that createChannels has created. NotificationChannel exists
 * only from Android 8.0 (API 26), so callers have to run this on that level or later.
 */
package com.zentafen.matchlocal.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.matchlatam.femmeapp.R;

public final class NotificationChannelSetup {

    /**
     * Not a channel id: MatchAlarmReceiver uses it both as the extra key for the alarm type and as
     * the notification group key.
     */
    public static final String MATCH_ALARM_RECEIVER_KEY = "com.zentafen.matchlocal.pushnotifications.MatchAlarmReceiver";
    public static final String MATCH_CHANNEL_EMAILS = "match_channel_emails";
    public static final String MATCH_CHANNEL_DAILY_MATCHES = "match_channel_daily_matches";
    /**
     * The channel that MatchAlarmReceiver posts its local reminders to.
     */
    public static final String MATCH_CHANNEL_OTHER_ALERTS = "match_channel_other_alerts";
    public static final String MATCH_CHANNEL_MATCH_STORIES = "match_channel_match_stories";
    public static final String MATCH_CHANNEL_MISSED_CONNECTIONS = "match_channel_missed_connections";
    public static final String MATCH_CHANNEL_FAVORITES = "match_channel_favorites";
    public static final String MATCH_CHANNEL_WINKS = "match_channel_winks";
    public static final String MATCH_CHANNEL_PHOTO_LIKES = "match_channel_photo_like";
    public static final String MATCH_CHANNEL_RUSH_HOUR = "match_channel_rush_hour";
    public static final String MATCH_CHANNEL_UPLOADS = "match_channel_uploads";

    /**
     * Emails get high importance, uploads low, and the other eight channels default. Creating a
     * channel whose id already exists does not add a second one, so this can be called on every
     * start.
     */
    public static void createChannels(Context context, NotificationManager notificationManager) {
        createChannel(context, notificationManager, MATCH_CHANNEL_EMAILS, R.string.channel_emails, NotificationManager.IMPORTANCE_HIGH);
        createChannel(context, notificationManager, MATCH_CHANNEL_WINKS, R.string.channel_winks, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_PHOTO_LIKES, R.string.channel_photo_likes, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_DAILY_MATCHES, R.string.channel_daily_matches, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_OTHER_ALERTS, R.string.channel_other_alerts, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_RUSH_HOUR, R.string.channel_rush_hour, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_UPLOADS, R.string.channel_uploads, NotificationManager.IMPORTANCE_LOW);
        createChannel(context, notificationManager, MATCH_CHANNEL_MATCH_STORIES, R.string.channel_match_stories, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_MISSED_CONNECTIONS, R.string.channel_missed_connections, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(context, notificationManager, MATCH_CHANNEL_FAVORITES, R.string.channel_favorites, NotificationManager.IMPORTANCE_DEFAULT);

    }

    private static void createChannel(Context context, NotificationManager notificationManager, String id, int name, int importance) {
        // The name is resolved when the channel is created, so it uses the locale that is active
        // at that moment.
        NotificationChannel channel = new NotificationChannel(id, context.getString(name), importance);
        notificationManager.createNotificationChannel(channel);
    }
}
