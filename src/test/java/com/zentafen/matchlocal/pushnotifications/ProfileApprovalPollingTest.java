package com.zentafen.matchlocal.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Profile-approval polling: while a first profile submission waits for approval, the main
 * screen sets a 20-minute alarm; each time it fires the app asks the server for the member's status,
 * until the server's moderation has approved the profile (after the stand-in's delay).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileApprovalPollingTest {

    private static final long TWENTY_MINUTES = 20 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    private TestBackend tb;
    private ResponseRecorder responses;

    @Before
    public void setUp() throws Exception {
        responses = ResponseRecorder.register();
    }

    /** Starts the stand-in, whose moderation approves a submitted profile after this many seconds. */
    private void start(int approvalDelaySeconds) throws Exception {
        System.setProperty("backend.approvalDelaySeconds", String.valueOf(approvalDelaySeconds));
        tb = TestBackend.start();
    }

    @After
    public void tearDown() {
        responses.unregister();
        tb.stop();
    }

    @Test
    public void aPendingFirstSubmissionIsPolled() throws Exception {
        start(3600);
        TestBackend.signInApp(submitted());
        Robolectric.buildActivity(LandingActivity.class).setup();

        pollAlarm().operation.send();
        UserResponseEvent answer = (UserResponseEvent) responses.await(UserRequestEvent.class);
        assertEquals("FirstTimeSubmissionPending", answer.getUser().getProfileStatus());
    }

    @Test
    public void pollingStopsOnceApprovedAndNeverStartsForAnUnsubmittedProfile() throws Exception {
        start(2);
        TestBackend.signInApp(submitted());
        AlarmScheduler.trackUserStatus(context);
        ScheduledAlarm poll = pollAlarm();
        // each poll brings the member's status; once moderation has approved the profile, a poll stops the polling
        TestBackend.await(() -> {
            int answers = responses.count(UserRequestEvent.class);
            poll.operation.send();
            TestBackend.await(() -> responses.count(UserRequestEvent.class) > answers || pollAlarm() == null ? true : null);
            return pollAlarm() == null ? true : null;
        });
        assertEquals("Approved", CurrentUser.getCurrentUser().getProfileStatus());

        TestBackend.signInApp(tb.addMember("bea@example.com", "bea", "secret2"));
        AlarmScheduler.trackUserStatus(context);
        assertNull(pollAlarm());
    }

    /** Ana, whose first profile is submitted for approval: her login payload. */
    private JsonObject submitted() throws Exception {
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        tb.call(ana, "PUT", "/rest/profilewizard/submitforapproval=true/LogPageCode=false/sitecode=1",
                new FormBody.Builder().add("aboutMe", "Hello").build());
        return tb.logIn("ana@example.com", "secret1");
    }

    /** The repeating alarm of the status receiver, or null. */
    private ScheduledAlarm pollAlarm() {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            if (alarm.getIntervalMs() == TWENTY_MINUTES
                    && UserStatusReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent()
                    .getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }
}
