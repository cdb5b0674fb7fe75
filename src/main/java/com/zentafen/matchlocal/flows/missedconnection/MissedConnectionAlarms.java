/*
 * Schedules and cancels two daily repeating wake-up alarms, at 08:00 and 20:00 local time, that
 * broadcast to MissedConnectionAlarmReceiver. Each alarm has its own request code, 1 or 2, built
 * by createAlarmIntent, so cancelAlarms can rebuild matching pending intents to cancel them.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zentafen.matchlocal.session.AbTestManager;

import java.util.Calendar;

public class MissedConnectionAlarms {

	public static void cancelAlarms(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(createAlarmIntent(context, 1));
		alarmManager.cancel(createAlarmIntent(context, 2));
	}

	public static void scheduleAlarms(Context context) {
		// Scheduling is skipped unless the local notification flag is on.
		if (AbTestManager.isFlybyLocalNotification()) {
			scheduleAlarm(context, 8, 1);
			scheduleAlarm(context, 20, 2);
		}
	}

	private static void scheduleAlarm(Context context, int hourOfDay, int alarmID) {

		PendingIntent pendingIntent = createAlarmIntent(context, alarmID);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		Calendar calendar = Calendar.getInstance();
		Calendar current = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		// Ensure alarm is set for the next 24 hours
		if (current.after(calendar)) {
			// At 21:30 with hourOfDay 20, today's 20:00 has passed, so the first alarm moves to
			// tomorrow; at 07:15 with hourOfDay 8 it stays today.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		// RTC_WAKEUP wakes the device at that wall-clock time, then the alarm repeats every day.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
		                          calendar.getTimeInMillis(),
				                  AlarmManager.INTERVAL_DAY,
		                          pendingIntent);

	}

	private static PendingIntent createAlarmIntent(Context context, int id) {
		return PendingIntent.getBroadcast(context, id,
                new Intent(context, MissedConnectionAlarmReceiver.class),
		                                  PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
