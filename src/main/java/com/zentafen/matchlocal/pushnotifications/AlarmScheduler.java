/*
 * Schedules wake-up alarms through AlarmManager. scheduleAlarms sets six one-shot broadcasts to
 * MatchAlarmReceiver, each delay counted from the moment of the call. trackUserStatus starts a
 * repeating broadcast to UserStatusReceiver only while the current user's profile status is
 * "FirstTimeSubmissionPending", and stopUserStatusTracking cancels it; both identify that alarm by
 * the same request code and receiver class.
 */
package com.zentafen.matchlocal.pushnotifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;

public class AlarmScheduler {

    /**
     * Delays of 30 minutes and 4, 12, 24, 48 and 72 hours; each index also becomes that alarm's
     * request code.
     */
    public static final int[] INTERVALS_MILLIS = {1800000, 14400000, 43200000,86400000, 172800000, 259200000};
    private static final String TAG = AlarmScheduler.class.getSimpleName();
    /**
     * Used both as the 20-minute repeat period and as the request code that identifies the status
     * PendingIntent.
     */
    private static final int STATUS_PENDING_INTENT_INTERVAL = 1200000;

    private static void registerAlarm(Context context, int which, long intervalMillis) {
        AppLogger.debug(TAG,"Match ClientSide Push: registerAlarm() + intervalMillis= " + intervalMillis);
        // A distinct request code per alarm keeps the six PendingIntents apart; with one shared
        // code each set() would replace the previous alarm. Repeating a call with the same code
        // only moves that alarm's trigger time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                which,
                new Intent(context, MatchAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis, pendingIntent);
    }

    public static void scheduleAlarms(Context context) {
            for (int which = 0; which < INTERVALS_MILLIS.length; which++) {
                registerAlarm(context, which, INTERVALS_MILLIS[which]);
            }
    }

    public static void trackUserStatus(Context context) {
        UserAccount userAccount = CurrentUser.getCurrentUser();
        if (userAccount != null && "FirstTimeSubmissionPending".equals(userAccount.getProfileStatus())) {
            AppLogger.debug(TAG, "trackUserStatus: user.getProfileStatus():  " + userAccount.getProfileStatus());
            // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when there
            // is none, so a running status alarm is not restarted.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, STATUS_PENDING_INTENT_INTERVAL, new Intent(context, UserStatusReceiver.class), PendingIntent.FLAG_NO_CREATE);
            if (pendingIntent == null) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Fires immediately, then every 20 minutes until stopUserStatusTracking cancels
                // it.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), STATUS_PENDING_INTENT_INTERVAL, getStatusPendingIntent(context));
            }
        }
    }

    public static void stopUserStatusTracking(Context context) {
            AppLogger.debug(TAG,"stopUserStatusTracking()");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getStatusPendingIntent(context);
            alarmManager.cancel(pendingIntent);
            // Cancelling the PendingIntent as well makes the FLAG_NO_CREATE lookup in
            // trackUserStatus return null again, so tracking can be started later.
            pendingIntent.cancel();
    }

    private static PendingIntent getStatusPendingIntent(Context context) {
        AppLogger.debug(TAG, "getProfileStatusPendingIntent: user.getProfileStatus()");
        return PendingIntent.getBroadcast(context, STATUS_PENDING_INTENT_INTERVAL, new Intent(context, UserStatusReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
    }


}
