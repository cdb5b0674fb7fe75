package com.zentafen.matchlocal.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zentafen.matchlocal.events.SetGcmTokenRequestEvent;
import com.zentafen.matchlocal.events.SetGcmTokenResponseEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.pushnotifications.firebase.MatchFirebaseInstanceIdService;
import com.zentafen.matchlocal.pushnotifications.firebase.MatchFirebasePushNotificationService;
import com.zentafen.android.networklib.model.response.BooleanPayloadResponse;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Push: Firebase hands each push message to MatchFirebasePushNotificationService, which shows it on
 * its type's channel with an intent to the branding screen; Firebase starts MatchFirebaseInstanceIdService
 * when the token changes, and the token is registered with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private TestBackend tb;
    private JsonObject ana;
    private ResponseRecorder responses;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        responses = ResponseRecorder.register();
    }

    @After
    public void tearDown() {
        responses.unregister();
        tb.stop();
    }

    @Test
    public void eachTypeIsShownOnItsChannelAndOpensTheBrandingScreen() {
        TestBackend.signInApp(ana);
        String[][] typeAndChannel = {
                {"email", "match_channel_emails"}, {"wink", "match_channel_winks"},
                {"photolike", "match_channel_photo_like"}, {"favorites", "match_channel_favorites"},
                {"ratedyes", "match_channel_daily_matches"}, {"dailymatches", "match_channel_daily_matches"},
                {"promo", "match_channel_other_alerts"}};
        for (int i = 0; i < typeAndChannel.length; i++) {
            String type = typeAndChannel[i][0];
            push(type, String.valueOf(i + 1));
            Notification notification = manager().getNotification("genericMessage", i + 1);
            assertEquals(type, typeAndChannel[i][1], notification.getChannelId());
            assertEquals("Ana, a " + type, notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("New " + type, notification.extras.getString(Notification.EXTRA_TITLE));
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(BrandingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getStringExtra("notification_type"));
            assertEquals("open_" + type, intent.getAction());
        }
    }

    @Test
    public void aPushForSomeoneSignedOutIsDropped() {
        push("wink", "5");
        assertEquals(0, manager().size());
    }

    @Test
    public void aRefreshedTokenIsRegisteredWithTheServer() throws Exception {
        TestBackend.signInApp(ana);
        Robolectric.buildService(MatchFirebaseInstanceIdService.class).create().startCommand(0, 1);
        SetGcmTokenResponseEvent response = (SetGcmTokenResponseEvent) responses.await(SetGcmTokenRequestEvent.class);
        assertTrue(response.isSuccess());
        assertTrue(((BooleanPayloadResponse) response.getPayload()).getPayloadFlag());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppPreferences.getGcmToken());
    }

    @Test
    public void aPushWithAPictureIsStillShownWhenAnotherFollowsAtOnce() throws Exception {
        TestBackend.signInApp(ana);
        MatchFirebasePushNotificationService service =
                Robolectric.buildService(MatchFirebasePushNotificationService.class).create().get();
        Map<String, String> first = message("wink", "1");
        first.put("image_url", "http://pictures.example/pictures/none.jpg");
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(first).build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(message("email", "2")).build());

        // Picasso hands over its answer after a short delay on the looper clock
        Notification wink = TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return manager().getNotification("genericMessage", 1);
        });
        assertEquals("Ana, a wink", wink.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ana, a email", manager().getNotification("genericMessage", 2).extras.getString(Notification.EXTRA_TEXT));
    }

    private void push(String type, String groupKey) {
        Robolectric.buildService(MatchFirebasePushNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(message(type, groupKey)).build());
    }

    private static Map<String, String> message(String type, String groupKey) {
        Map<String, String> data = new HashMap<>();
        data.put("notification_type", type);
        data.put("message", "Ana, a " + type);
        data.put("content_title", "New " + type);
        data.put("group_key", groupKey);
        data.put("deep_link_action", "open_" + type);
        data.put("encrypted_sender_user_id", "sender1");
        return data;
    }

    private static org.robolectric.shadows.ShadowNotificationManager manager() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
