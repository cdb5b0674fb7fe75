package com.zentafen.matchlocal.flows.missedconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zentafen.matchlocal.events.MissedConnectionRequestEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.pushnotifications.ResponseRecorder;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The missed-connection reminder: when its daily alarm fires, the app asks the server for the
 * members the user crossed paths with, and tells the user when their number has changed since the last
 * reminder; a tap opens the missed-connection tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedConnectionReminderTest {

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
    public void aNewCrossingIsRemindedOnce() throws Exception {
        JsonObject ana = crossing("ana@example.com", "ana");
        crossing("bob@example.com", "bob");
        TestBackend.signInApp(ana);

        fireAlarm();
        Notification shown = TestBackend.await(() -> notifications().getNotification("MissedConnectionAlarmReceiver", 122323));
        assertEquals("match_channel_missed_connections", shown.getChannelId());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("Missed Connection", false));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        fireAlarm();
        TestBackend.idle();
        assertEquals(0, notifications().size());
    }

    /** The alarm firing (the host's part); waits for the server's answer to the receiver's request. */
    private void fireAlarm() throws Exception {
        int before = responses.count(MissedConnectionRequestEvent.class);
        context.sendBroadcast(new Intent(context, MissedConnectionAlarmReceiver.class));
        TestBackend.await(() -> responses.count(MissedConnectionRequestEvent.class) > before ? true : null);
    }

    /** A member who opted in to missed connections, at a known place. */
    private JsonObject crossing(String email, String handle) throws Exception {
        JsonObject member = tb.addMember(email, handle, "secret1");
        tb.call(member, "PATCH", "/api/usersettings", RequestBody.create(MediaType.parse("application/json"),
                "[{\"op\":\"replace\",\"path\":\"/optInForFlyBy\",\"value\":true}]"));
        tb.call(member, "POST", "/rest/location",
                new FormBody.Builder().add("latitude", "40.4").add("longitude", "-3.7").build());
        return member;
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
