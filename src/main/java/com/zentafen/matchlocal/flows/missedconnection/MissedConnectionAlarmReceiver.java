/*
 * Handles the daily alarm broadcast: when the flyby test flag is on, it fetches missed connections
 * over the event bus and posts a local notification if the number of items changed since the last
 * check. onReceive stores the context, registers this instance and posts the request; the response
 * arrives in onMessageEvent, which on success calls showNotification when needed and unregisters.
 * If the flag is off, the scheduled alarms are cancelled instead.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.zentafen.android.networklib.model.MissedConnection;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.model.response.MissedConnectionResult;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionResponseEvent;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissedConnectionAlarmReceiver extends BroadcastReceiver {

	private static final String TAG = MissedConnectionAlarmReceiver.class.getSimpleName();

	private NotificationManagerCompat notificationManager;

	private NotificationCompat.Builder notificationBuilder;

	/**
	 * Kept because showNotification runs from the event handler rather than from onReceive and
	 * needs it for intents, strings and resources.
	 */
	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean enabled = AbTestManager.isFlybyCbsa();
		AppLogger.d(TAG, "onReceive AbTestProvider.isAbTestChanceEnabled(): " + enabled);
		// With the flag off, both repeating alarms are cancelled so later broadcasts stop, and
		// nothing is registered.
		if (!enabled) {
			MissedConnectionAlarms.cancelAlarms(context);
			return;
		}

		this.context = context;
		notificationManager = NotificationManagerCompat.from(this.context);

		// Registration comes before the post, or a response delivered during the post could find
		// no subscriber.
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new MissedConnectionRequestEvent(0, 5));
	}

	/**
	 * POSTING mode runs this on whichever thread posts the response.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessageEvent(MissedConnectionResponseEvent event) {
		if (event.isSuccess()) {
			MissedConnection missedConnection = ((MissedConnectionResult) event.getResult()).getMissedConnection();

			if (!missedConnection.getItems().isEmpty()) {
				int size = missedConnection.getItems().size();
				AppLogger.d(TAG, "MissedConnection size, size =" + size);

				// Only a change in count notifies: with 3 stored and 5 returned, a notification is
				// shown and 5 is stored; a later result of 5 shows nothing. An empty list leaves
				// the stored count untouched.
				if (size != AppPreferences.getMissedConnectionResults()) {
					showNotification();
					AppPreferences.setMissedConnectionResults(size);
				}
			}

			// Stop listening once the response has been handled
			EventBus.getDefault().unregister(this);
		}
	}

	private void showNotification() {

		// This random id goes both into the launch intent extras and into the tracking payload
		// below.
		String localNotificationId = UUID.randomUUID().toString();

		Intent notificationIntent = new Intent(context, LandingActivity.class);
		notificationIntent.putExtra("com.zentafen.matchlocal.pushnotifications.MatchAlarmReceiver", 110);
		notificationIntent.putExtra("uniqueId", localNotificationId);
		notificationIntent.putExtra("Missed Connection", true);

		// A fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent, replacing its
		// extras each time.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
		                                                        122323,
		                                                        notificationIntent,
				                                                PendingIntent.FLAG_UPDATE_CURRENT);

		String notificationText = context.getString(R.string.missed_connection_notification_message);

		notificationBuilder =
				new NotificationCompat.Builder(context, "match_channel_missed_connections").setContentText((CharSequence) notificationText)
				                                                                                     .setContentTitle((CharSequence) context.getString(R.string.notification_missed_connection_title))
				                                                                                     .setContentIntent(contentIntent)
				                                                                                     .setGroup("com.zentafen.matchlocal.pushnotifications.MatchAlarmReceiver")
				                                                                 .setAutoCancel(true)
				                                                                 .setColor(context.getResources().getColor(R.color.notificationIcon))
				                                   .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));

		// While this notification is already showing, updates to it do not play sound or vibration
		// again.
		notificationBuilder.setOnlyAlertOnce(true);
		notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications);
		// The same tag and id are used on every call, so a new notification replaces the previous
		// one rather than stacking.
		notificationManager.notify(TAG,
		                      122323,
		                      notificationBuilder.build());

		ApplicationEventTrackingRequestEvent requestEvent =
				new ApplicationEventTrackingRequestEvent("_LocalNotification_Displayed");
		NotificationTrackingRequest payload = new NotificationTrackingRequest();

		payload.setNotificationId(localNotificationId);
		payload.setNotificationTypeName("Local_Notification_Missed_Connection");
		requestEvent.setPayload(payload);
		EventBus.getDefault().post(requestEvent);
	}

}
