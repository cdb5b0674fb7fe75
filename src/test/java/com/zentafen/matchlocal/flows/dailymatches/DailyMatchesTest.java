package com.zentafen.matchlocal.flows.dailymatches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Daily matches in the main screen's discover tab: the day's picks show one by one with
 * their details and photos; "no" rates the first, "yes" on the second opens the intro message, whose send
 * reaches that member with the rating; the summary then lists the day's picks. A member whose
 * profile is hidden gets suggestions instead, until she unhides it; one who has not paid is sent
 * to the subscription screen instead of sending an intro.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyMatchesTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.idle(); // lets ButterKnife take clicks again in the next test
        tb.stop();
    }

    @Test
    public void rateNoThenYesWithAnIntroMessageThenTheSummary() throws Exception {
        tb.addMember("bob@example.com", "bob", "secret2");
        JsonObject cat = tb.addMember("cat@example.com", "cat", "secret3");
        tb.call(cat, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "me.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1}))
                .build());
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
        tb.backend.setPaid("ana@example.com", true);
        JsonObject ana = tb.logIn("ana@example.com", "secret1");
        TestBackend.signInApp(ana);

        LandingActivity landing = openDailyMatches();
        ViewPager pager = TestBackend.await(() -> {
            ViewPager p = (ViewPager) landing.findViewById(R.id.dailyProfilesViewPager);
            return p.getAdapter() != null && p.getAdapter().getCount() == 3 ? p : null;
        });
        assertEquals("bob", TestBackend.await(() -> handleShown(pager)));
        rate(pager, R.id.fabDisLike);
        TestBackend.await(() -> pager.getCurrentItem() == 1 ? true : null);
        assertEquals("cat", TestBackend.await(() -> handleShown(pager)));
        // cat gave no answers: her page has no About me block
        assertEquals(View.GONE, page(pager).getView().findViewById(R.id.aboutMeContainer).getVisibility());

        View photo = page(pager).getView().findViewById(R.id.dailyMatchProfileImage);
        TestBackend.await(() -> photo.getVisibility() == View.VISIBLE ? true : null);
        photo.performClick();
        Intent gallery = shadowOf(landing).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, ((List<?>) gallery.getSerializableExtra("PHOTOS")).size());
        TestBackend.idle();

        rate(pager, R.id.fabLike);
        sendIntro(pager, "Hi cat");
        TestBackend.await(() -> pager.getCurrentItem() == 2 ? true : null);
        JsonArray catsThread = TestBackend.await(() -> {
            JsonArray items = tb.get(cat, "/api/messages?userId=" + ana.get("EncryptedUserId").getAsString()).getAsJsonArray("items");
            return items.size() == 1 ? items : null;
        });
        assertEquals("Hi cat", catsThread.get(0).getAsJsonObject().get("content").getAsString());
        JsonArray log = tb.get(ana, "/rest/daily5slim/picktype=X/LogPageCode=false/sitecode=1").getAsJsonArray("Payload");
        assertEquals("[bob N, cat Y]", "[" + rating(log, 0) + ", " + rating(log, 1) + "]");

        RecyclerView summary = TestBackend.await(() -> (RecyclerView) page(pager).getView().findViewById(R.id.dailySummaryRecyclerView));
        TestBackend.await(() -> summary.getAdapter().getItemCount() == 2 ? true : null);
    }

    @Test
    public void aHiddenMemberSeesSuggestionsUnhidesAndMustSubscribeToSendAnIntro() throws Exception {
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        tb.call(ana, "PATCH", "/api/usersettings", RequestBody.create(MediaType.parse("application/json"),
                "[{\"op\":\"replace\",\"path\":\"/ProfileVisibility\",\"value\":0}]"));
        TestBackend.signInApp(ana);
        AppPreferences.setUserVisibility(0);

        LandingActivity landing = openDailyMatches();
        RecyclerView suggestions = (RecyclerView) landing.findViewById(R.id.dailyMatchesZeroStateRecylerView);
        TestBackend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 1 ? true : null);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.noMatchesLayout).getVisibility());
        TestBackend.await(() -> landing.findViewById(R.id.overlayFrame).getVisibility() == View.VISIBLE ? true : null);

        landing.findViewById(R.id.unhide_button).performClick();
        ViewPager pager = (ViewPager) landing.findViewById(R.id.dailyProfilesViewPager);
        TestBackend.await(() -> pager.getAdapter().getCount() == 2 ? true : null);
        assertEquals(View.GONE, landing.findViewById(R.id.overlayFrame).getVisibility());
        assertEquals(1, tb.get(ana, "/api/usersettings").get("profileVisibility").getAsInt());

        assertEquals("bob", TestBackend.await(() -> handleShown(pager)));
        TestBackend.idle();
        rate(pager, R.id.fabLike);
        sendIntro(pager, "Hi bob");
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        TestBackend.idle();
        assertEquals(0, tb.get(bob, "/api/messages?userId=" + ana.get("EncryptedUserId").getAsString())
                .getAsJsonArray("items").size());
    }

    private static String rating(JsonArray log, int i) {
        return log.get(i).getAsJsonObject().get("Handle").getAsString() + " " + log.get(i).getAsJsonObject().get("Interest").getAsString();
    }

    private static LandingActivity openDailyMatches() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        EventBus.getDefault().post(new NavDestination("DISCOVER_MATCHES"));
        return landing;
    }

    /** Taps a rating button; the page posts its rating 200 ms later. */
    private static void rate(ViewPager pager, int button) {
        page(pager).getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void sendIntro(ViewPager pager, String text) throws Exception {
        DailyMessageDialog dialog = TestBackend.await(() ->
                (DailyMessageDialog) page(pager).getFragmentManager().findFragmentByTag("DailyMessages"));
        ((EditText) dialog.getView().findViewById(R.id.interestsMessageBox)).setText(text);
        dialog.getView().findViewById(R.id.interestsBoxSendMessage).performClick();
    }

    private static Fragment page(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static String handleShown(ViewPager pager) {
        Fragment page = page(pager);
        if (page.getView() == null) {
            return null;
        }
        String handle = ((TextView) page.getView().findViewById(R.id.txtProfileHandle)).getText().toString();
        return handle.isEmpty() ? null : handle;
    }
}
