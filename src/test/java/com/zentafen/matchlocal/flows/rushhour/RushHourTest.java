package com.zentafen.matchlocal.flows.rushhour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.pushnotifications.ResponseRecorder;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.util.GlobalFlags;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The rush-hour reminder: the main screen sets a daily alarm at 18:00; when it fires, a
 * member with a submitted profile in the A/B test gets the day's reminder, whose tap opens the app on
 * the rush-hour dialog. In the rush-hour evening of the other A/B test, the main screen shows the
 * dialog on resume, once a day, and tags the tracked events as rush hour's.
 */
@RunWith(RobolectricTestRunner.class)
public class RushHourTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private TestBackend tb;
    private ResponseRecorder responses;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        tb.backend.setAbTest("android.rushhour.local.push", "test1");
        responses = ResponseRecorder.register();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        responses.unregister();
        tb.stop();
    }

    @Test
    public void theEveningReminderOpensTheRushHourDialog() throws Exception {
        signIn("ana@example.com", true);
        Robolectric.buildActivity(LandingActivity.class).setup();
        ScheduledAlarm alarm = null;
        for (ScheduledAlarm each : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            if (RushHourAlarmReceiver.class.getName().equals(
                    shadowOf(each.operation).getSavedIntent().getComponent().getClassName())) {
                alarm = each;
            }
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarm.operation.send();
        TestBackend.idle();
        Notification shown = notifications().getNotification(2001);
        assertEquals("match_channel_rush_hour", shown.getChannelId());
        String[] texts = context.getResources().getStringArray(R.array.rushHourNotificationTextArray);
        assertEquals(texts[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                shown.extras.getString(Notification.EXTRA_TEXT));

        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        AppSession.getInstance().saveCredentials(context, "ana@example.com", "secret1");
        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup();
        Intent toLanding = TestBackend.await(() -> shadowOf(branding.get()).getNextStartedActivity());
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup().get();
        TestBackend.idle();
        assertNotNull(landing.getSupportFragmentManager().findFragmentByTag(RushHourDialog.TAG));
        assertTrue(responses.await(ApplicationEventTrackingRequestEvent.class,
                e -> "_RushHour_PushTapped".equals(e.getTrackingCode())).isSuccess());
    }

    @Test
    public void inTheEveningTheMainScreenShowsTheDialogOnceADay() throws Exception {
        tb.backend.setAbTest("android.rush.hour", "test1");
        signIn("ana@example.com", true);
        // a zone where it is now 19:30, within the rush hour (18:00 to 21:59)
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = (19 * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 2 * 1440) % 1440;
        TimeZone.setDefault(new SimpleTimeZone((minutes > 720 ? minutes - 1440 : minutes) * 60000, "Evening"));

        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        TestBackend.idle();
        RushHourDialog dialog = (RushHourDialog) landing.get().getSupportFragmentManager().findFragmentByTag(RushHourDialog.TAG);
        assertNotNull(dialog);
        assertTrue(GlobalFlags.getActive());

        dialog.dismiss();
        landing.pause().resume();
        TestBackend.idle();
        assertNull(landing.get().getSupportFragmentManager().findFragmentByTag(RushHourDialog.TAG));
    }

    @Test
    public void noReminderWithoutASubmittedProfileOrTheTest() throws Exception {
        signIn("ana@example.com", false);
        new RushHourAlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, notifications().size());

        signIn("bea@example.com", true);
        AbTestManager.saveAbTests(new AbTestResult());
        new RushHourAlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, notifications().size());
    }

    /** Signs a member in as a login does, with her A/B tests; her profile submitted for approval or not. */
    private void signIn(String email, boolean submitted) throws Exception {
        JsonObject ana = tb.addMember(email, email.substring(0, 3), "secret1");
        if (submitted) {
            tb.call(ana, "PUT", "/rest/profilewizard/submitforapproval=true/LogPageCode=false/sitecode=1",
                    new FormBody.Builder().add("aboutMe", "Hello").build());
            ana = tb.logIn(email, "secret1");
        }
        TestBackend.signInApp(ana);
        AbTestResult tests = new AbTestResult();
        tests.setmABTestList(new Gson().fromJson(ana, UserAccount.class).getTests());
        AbTestManager.saveAbTests(tests);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
