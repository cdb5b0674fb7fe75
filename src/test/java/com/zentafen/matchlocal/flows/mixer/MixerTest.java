package com.zentafen.matchlocal.flows.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.events.MixerPassRequestEvent;
import com.zentafen.matchlocal.events.MixerRequestEvent;
import com.zentafen.matchlocal.events.MixerResponseEvent;
import com.zentafen.matchlocal.testing.TestBackend;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The swipe deck: cards that come after the deck's first layout show, with the member's photo, without "that's
 * it"; in the mixer screen the Yes and No of the card drawn on top reach the server for its member (the liked
 * member sees the interest, neither is offered again); after 50 swipes in a day the deck asks
 * the server for nothing more (the home stream's card: HomeStreamTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void aLikeAndAPassReachTheServerAndTheDayEndsAfterFiftySwipes() throws Exception {
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        tb.uploadPhoto(bob, 3, 5);
        JsonObject cat = tb.addMember("cat@example.com", "cat", "secret3");
        tb.addMember("dan@example.com", "dan", "secret4");
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);

        // The deck's first layout finds no cards yet; it comes before the window shows the deck, so
        // what it posts runs once the window does, after the cards (their answer is waited for on
        // the main looper): the deck shows them, not "that's it".
        ActivityController<MixerActivity> controller = Robolectric.buildActivity(MixerActivity.class).create().start().resume();
        controller.get().findViewById(R.id.mixerView).layout(0, 0, 480, 800);
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        MixerActivity mixer = controller.visible().get();
        MixerAdapterView deck = (MixerAdapterView) mixer.findViewById(R.id.mixerView);
        assertEquals("bob", TestBackend.await(() -> topHandle(deck)));
        assertEquals(View.VISIBLE, deck.getVisibility());
        assertEquals(View.GONE, mixer.findViewById(R.id.thats_it_for_now_label).getVisibility());
        // bob's card shows his photo (3 x 5), which Picasso hands over a moment later
        ImageView photo = top(deck).findViewById(R.id.profile_image);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 3 ? true : null;
        });
        // the top card is opaque: the cards below it do not show through
        assertEquals(255, ((ColorDrawable) top(deck).getBackground()).getAlpha());
        top(deck).findViewById(R.id.ivMixerYes).performClick();
        assertEquals("cat", TestBackend.await(() -> "cat".equals(topHandle(deck)) ? "cat" : null));
        top(deck).findViewById(R.id.ivMixerNo).performClick();

        JsonArray left = TestBackend.await(() -> {
            JsonArray items = tb.get(ana, "/api/presentation/search/youmightlike?pageSize=10").getAsJsonArray("items");
            return items.size() == 1 ? items : null;
        });
        assertEquals("dan", left.get(0).getAsJsonObject().get("handle").getAsString());
        JsonObject bobsFeed = tb.get(bob, "/api/android/connections");
        assertTrue(bobsFeed.toString().contains("\"ana\""));
        assertFalse(tb.get(cat, "/api/android/connections").toString().contains("\"ana\""));

        // 48 more swipes make 50 today: the deck asks the server for nothing more, though dan is left.
        for (int i = 0; i < 48; i++) {
            EventBus.getDefault().post(new MixerPassRequestEvent(cat.get("EncryptedUserId").getAsString()));
        }
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        EventBus.getDefault().post(new MixerRequestEvent());
        MixerResponseEvent answer = TestBackend.await(() -> answers.answer);
        assertNull(answer.getResponse());
        assertTrue(answer.getItems().isEmpty());
    }

    public static class Answers {
        volatile MixerResponseEvent answer;

        @Subscribe
        public void onMessageEvent(MixerResponseEvent event) {
            answer = event;
        }
    }

    /** The card drawn on top: the deck's last child. */
    private static View top(MixerAdapterView deck) {
        return deck.getChildCount() == 0 ? null : deck.getChildAt(deck.getChildCount() - 1);
    }

    private static String topHandle(MixerAdapterView deck) {
        View top = top(deck);
        return top == null ? null : ((TextView) top.findViewById(R.id.txtHandle)).getText().toString();
    }
}
