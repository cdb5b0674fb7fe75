package com.zentafen.matchlocal.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-engagement after install: the store's install-referrer broadcast records where
 * the install came from and sets six reminders; each reminder that fires shows the notification that
 * fits the account's state, and its display is tracked to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReengagementTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestBackend tb;
    private ResponseRecorder responses;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        responses = ResponseRecorder.register();
    }

    @After
    public void tearDown() {
        responses.unregister();
        tb.stop();
    }

    @Test
    public void anInstallRecordsItsSourceAndRemindsTheNewcomerToSignUp() throws Exception {
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=store&utm_medium=ban1&utm_campaign=c7"));
        TestBackend.idle();
        SharedPrefsManager prefs = SharedPrefsManager.getInstance(context);
        assertEquals("ban1", prefs.getString("banner_id"));
        assertEquals("c7", prefs.getString("tracking_id"));

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(6, alarms.size());
        long first = alarms.get(0).getTriggerAtMs() - AlarmScheduler.INTERVALS_MILLIS[0];
        for (int i = 0; i < alarms.size(); i++) {
            assertEquals(first, alarms.get(i).getTriggerAtMs() - AlarmScheduler.INTERVALS_MILLIS[i], 60000);
        }

        alarms.get(0).operation.send();
        Intent opens = shownIntent(context.getString(R.string.message_app_installed_not_registered));
        assertEquals(BrandingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(100, opens.getIntExtra(NotificationChannelSetup.MATCH_ALARM_RECEIVER_KEY, 0));
        assertTrue(responses.await(ApplicationEventTrackingRequestEvent.class,
                e -> "_LocalNotification_Displayed".equals(e.getTrackingCode())).isSuccess());
    }

    @Test
    public void aRegionalSitesReferrerCarriesItsIdsInTheSubFields() {
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "af_sub4%3Dc7%26af_sub5%3Dban1%26af_siteid%3Ds1"));
        TestBackend.idle();
        assertEquals("c7", SharedPrefsManager.getInstance(context).getString("tracking_id"));
        assertEquals("ban1", SharedPrefsManager.getInstance(context).getString("banner_id"));
    }

    @Test
    public void aReferrerWithABarePercentSignStillSetsTheReminders() {
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_medium=ban1&utm_campaign=50%off"));
        TestBackend.idle();
        assertEquals(6, alarms().size());
    }

    @Test
    public void theReminderFitsTheAccount() throws Exception {
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        new MatchAlarmReceiver().onReceive(context, new Intent());
        Intent opens = shownIntent(context.getString(R.string.message_registered_no_profile_submitted));
        assertEquals(BrandingActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("NewOnboarding", false));

        ana.addProperty("ProfileStatus", "Approved");
        TestBackend.signInApp(ana);
        new MatchAlarmReceiver().onReceive(context, new Intent());
        opens = shownIntent(context.getString(R.string.message_registered_no_photo_profile_approved));
        assertEquals(LandingActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("My Profile", false));

        ana.addProperty("PrimaryPhotoGuid", "photo-1");
        TestBackend.signInApp(ana);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new MatchAlarmReceiver().onReceive(context, new Intent());
        assertNull(notifications().getNotification("MatchAlarmReceiver", 122323));
    }

    /** The reminder shown (one at a time, replacing the last): its text, and the intent a tap opens. */
    private Intent shownIntent(String text) {
        TestBackend.idle();
        Notification shown = notifications().getNotification("MatchAlarmReceiver", 122323);
        assertEquals(text, shown.extras.getString(Notification.EXTRA_TEXT));
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    private List<ScheduledAlarm> alarms() {
        List<ScheduledAlarm> alarms = new ArrayList<>(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms());
        alarms.sort((a, b) -> Long.compare(a.getTriggerAtMs(), b.getTriggerAtMs()));
        return alarms;
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
