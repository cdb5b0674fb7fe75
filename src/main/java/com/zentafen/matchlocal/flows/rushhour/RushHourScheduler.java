/*
 * Schedules a daily 18:00 alarm that reaches RushHourAlarmReceiver. It builds the rush hour
 * notification, which opens BrandingActivity and is reported on the event bus. It also records in
 * DataPreferences whether the in-app rush hour dialog was shown today. scheduleDailyAlarm and
 * cancelDailyAlarm build matching PendingIntents so that cancel finds the alarm.
 * shouldShowRushHour only reads the stored day, so callers have to call markShownToday after
 * showing for the once-a-day limit to hold.
 */
package com.zentafen.matchlocal.flows.rushhour;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.util.DataPreferences;
import com.matchlatam.femmeapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

    public final class RushHourScheduler {

    public static void scheduleDailyAlarm(Context context) {
        // Targets today at 18:00:00 in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        Intent intent = new Intent(context,RushHourAlarmReceiver.class);

        // Same request code and intent target as cancelDailyAlarm, so both resolve to one
        // PendingIntent; with FLAG_UPDATE_CURRENT, rescheduling reuses it and setRepeating
        // replaces the earlier alarm.
        final int requestCode = 1001;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Called at 10:00, the first alarm fires today at 18:00; called at 19:30, it fires at
        // 18:00 the next day, then every INTERVAL_DAY after that. RTC_WAKEUP wakes the device for
        // it.
        if(cal.getTimeInMillis() > System.currentTimeMillis()) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            long twentyFourHoursLater = cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY;
            am.setRepeating(AlarmManager.RTC_WAKEUP, twentyFourHoursLater,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }

    public static void cancelDailyAlarm(Context context) {
        Intent intent = new Intent(context,RushHourAlarmReceiver.class);
        final int requestCode = 1001;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels the alarm only because this PendingIntent matches the one scheduleDailyAlarm
        // registered.
        am.cancel(pendingIntent);
    }

    static void showNotification(Context context) {
        String title = context.getResources().getString(R.string.rushHourNotificationTitle);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int  day = cal.get(Calendar.DAY_OF_WEEK) - 1; // Sunday =0 Saturday =6

        String[] prepareSms = context.getResources().getStringArray(
                R.array.rushHourNotificationTextArray);
        // The array needs at least seven entries: Wednesday gives DAY_OF_WEEK 4 and index 3.
        String message = prepareSms[day];         //Message

        final int notificationId = 2001; //Notification ID for Rush Hour

        // A fixed id means a later rush hour notification replaces one that is still showing.
        postNotification(context, notificationId, title, message);
    }

    private static void postNotification(Context context, int notificationId, String title, String message) {
        // A fresh random id per notification goes both into the launch intent and into the
        // tracking payload, which links the send to a later open.
        String notificationCrmId = UUID.randomUUID().toString();
        Intent branding = new Intent(context, BrandingActivity.class);
        branding.putExtra("RUSH_HOUR_PUSH", true);
        branding.putExtra("crm_id", notificationCrmId);

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent, so the newest
        // crm_id is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1001,
                branding, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id applies on Android 8 and later. BigTextStyle shows the full message when
        // expanded, and auto cancel removes the notification on tap.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat
                .Builder(context, "match_channel_rush_hour")
                .setSmallIcon(R.mipmap.ic_match_notifications)
                .setColor(context.getResources().getColor(R.color.notificationIcon))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());

        // Tracking is posted after notify and carries the same crm id and a fixed type name.
        ApplicationEventTrackingRequestEvent applicationEventTrackingRequestEvent = new ApplicationEventTrackingRequestEvent("_RushHour_PushSent");
        NotificationTrackingRequest notificationTrackingRequest = new NotificationTrackingRequest();
        notificationTrackingRequest.setNotificationId(notificationCrmId);
        notificationTrackingRequest.setNotificationTypeName("RushHour_Notification");
        applicationEventTrackingRequestEvent.setPayload(notificationTrackingRequest);
        EventBus.getDefault().post(applicationEventTrackingRequestEvent);
    }

    //Abtest based, each day or not at all
    public static boolean shouldShowRushHour(Context context) {
        //ABTEST
        if(AbTestManager.isRushHour() && isNotShownToday(context)) {
            //From 18:00 until 21:59
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // The hour bounds are inclusive: 21:45 gives 21 and passes, and 22:00 gives 22 and
            // fails; the A/B flag and the not-shown-today check must already have passed.
            if(hour >= 18 && hour <= 21) {
                return true;
            }
        }

        return false;
    }

    public static void markShownToday(Context context) {
        int thisDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        DataPreferences dataPreferences = DataPreferences.getInstance(context);
        // Stores only the day of the year, 1 to 366, which isNotShownToday compares against.
        dataPreferences.setInt("RUSH_HOUR_LAST_SHOWN_DAY", thisDay);
    }

    private static boolean isNotShownToday(Context context) {
        int thisDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        DataPreferences dataPreferences = DataPreferences.getInstance(context);
        // The default 0 never equals a day of the year, so before any markShownToday call the
        // check reports not shown.
        int shownOnThisDay = dataPreferences.getInt("RUSH_HOUR_LAST_SHOWN_DAY", 0);

        return shownOnThisDay != thisDay;
    }
}
