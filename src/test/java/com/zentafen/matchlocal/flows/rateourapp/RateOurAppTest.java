package com.zentafen.matchlocal.flows.rateourapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;

import io.realm.Realm;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The rate-the-app prompt from the app's start: with the rating test on, answering a
 * member's message asks for a rating when the main screen comes back, once; four stars or more
 * lead to the store prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class RateOurAppTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void answeringAMessageAsksForARatingOnce() throws Exception {
        tb.backend.setAbTest("android.apprating.4054", "test1");
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
        tb.backend.setPaid("ana@example.com", true);
        JsonObject ana = tb.logIn("ana@example.com", "secret1");
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        assertEquals(200, tb.call(bob, "POST", "/api/messages", new FormBody.Builder()
                .add("recipientUserId", ana.get("EncryptedUserId").getAsString()).add("content", "Hello Ana")
                .add("featureOrigin", "0").build()));
        TestBackend.signInApp(ana);

        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class).setup();
        Intent toLanding = TestBackend.await(() -> shadowOf(branding.get()).getNextStartedActivity());
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup();
        TestBackend.idle();
        landing.pause();

        String bobId = bob.get("EncryptedUserId").getAsString();
        Intent thread = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra("CHAT_USER", ChatUser.fromUserId(bobId));
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class, thread).setup();
        TestBackend.await(() -> Realm.getDefaultInstance().where(MessageItem.class).equalTo("senderUserId", bobId).findFirst());
        ((EditText) messages.get().findViewById(R.id.messageBox)).setText("Hi Bob");
        messages.get().findViewById(R.id.send_icon).performClick();
        TestBackend.idle();
        messages.pause().stop().destroy();

        landing.resume();
        TestBackend.idle();
        RateOurAppDialogFragment prompt = (RateOurAppDialogFragment) landing.get().getSupportFragmentManager()
                .findFragmentByTag(RateOurAppDialogFragment.TAG);
        assertNotNull(prompt);
        assertFalse(AppPreferences.shouldDisplayRating4054DialogOnResume());
        assertFalse(RateOurAppHelper.canShowRatingPrompt());

        RatingBar stars = prompt.getDialog().findViewById(R.id.rating);
        int width = stars.getWidth();
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(5, stars.getNumStars());
        assertEquals(stars.getMeasuredWidth(), width); // five stars show, not as many as the dialog's width holds
        stars.setRating(5);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(landing.get().getSupportFragmentManager().findFragmentByTag("PositiveRatingFragment"));
    }
}
