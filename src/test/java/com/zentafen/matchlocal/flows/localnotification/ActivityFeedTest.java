package com.zentafen.matchlocal.flows.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The activity feed on the main screen's notifications tab against the backend stand-in:
 * what another member did shows in my received lists and in their sent ones, and everything shows
 * each member once, with their newest action (a yes as a like, not a message); an entry opens the
 * profile and can be deleted; a reload of 'interested in me' brings a new yes; a member without a
 * subscription is asked to subscribe; an empty list offers search.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedTest {

    private TestBackend tb;
    private JsonObject bob;
    private int anaId;
    private ActivityController<LandingActivity> opened;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        bob = tb.addMember("bob@example.com", "bob", "secret2");
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
    }

    @After
    public void tearDown() {
        // Closed, so its screens leave the bus before the next test's screens come.
        opened.pause().stop().destroy();
        tb.stop();
    }

    @Test
    public void aWinkShowsInBothListsOpensTheProfileAndIsDeleted() throws Exception {
        LandingActivity landing = openFeed(true, "NOTIFICATIONS_WINKS", "POST", "/rest/wink/sitecode=1/toid=%d/logpagecode=false");
        RecyclerView rows = TestBackend.await(() -> shown(landing, "winks", FragmentInteractionList.class)).mRecyclerView;
        TestBackend.await(() -> rows.getAdapter().getItemCount() > 0 ? true : null);
        TextView sent = find(landing.getSupportFragmentManager(), "winks").getParentFragment().getView().findViewById(R.id.rd_sent);
        assertTrue(sent.getHeight() > 0 && landing.getString(R.string.title_sent).equals(sent.getText().toString()));
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("bob", ((TextView) row.itemView.findViewById(R.id.handle)).getText().toString());
        assertEquals(anaId, tb.get(bob, "/api/android/connections?direction=1&showtypes=winks")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("userId").getAsInt());

        click(row.itemView.findViewById(R.id.contents));
        assertEquals(ProfileActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        click(row.itemView.findViewById(R.id.interaction_dots));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        TestBackend.await(() -> tb.get(bob, "/api/android/connections?direction=1&showtypes=winks")
                .getAsJsonArray("items").size() == 0 ? true : null);
    }

    @Test
    public void everythingShowsEachMembersNewestActionAYesAsALike() throws Exception {
        // Bob winks, makes Ana a favourite, then rates her yes
        LandingActivity landing = openFeed(true, "NOTIFICATIONS_ALL", "POST", "/rest/wink/sitecode=1/toid=%d/logpagecode=false",
                "POST", "/rest/favorite/sitecode=1/otherid=%d/logpagecode=false",
                "PUT", "/rest/daily5slim/matchedUserid=%d/interest=Y/sitecode=1");
        RecyclerView rows = TestBackend.await(() -> all(landing.getSupportFragmentManager())).mRecyclerView;
        TestBackend.await(() -> rows.getAdapter().getItemCount() > 0 ? true : null);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView label = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_text);
        assertEquals(landing.getString(R.string.noti_liked_photo_msg), label.getText().toString());

        EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_INTERESTED"));
        RecyclerView interested = TestBackend.await(() -> shown(landing, "interested", FragmentInterestedInMeList.class)).mRecyclerView;
        assertEquals(1, interested.getAdapter().getItemCount());
    }

    @Test
    public void aReloadOfInterestedInMeBringsTheNewYes() throws Exception {
        String yes = "/rest/daily5slim/matchedUserid=%d/interest=Y/sitecode=1";
        LandingActivity landing = openFeed(true, "NOTIFICATIONS_INTERESTED", "PUT", yes);
        RecyclerView rows = TestBackend.await(() -> shown(landing, "interested", FragmentInterestedInMeList.class)).mRecyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());

        JsonObject cara = tb.addMember("cara@example.com", "cara", "secret3");
        assertEquals(200, tb.call(cara, "PUT", String.format(yes, anaId), new FormBody.Builder().build()));
        find(landing.getSupportFragmentManager(), "interested").onFragmentReady();
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
    }

    @Test
    public void aNonSubscriberWithFavouritesIsAskedToSubscribe() throws Exception {
        LandingActivity landing = openFeed(false, "NOTIFICATIONS_FAVORITES", "POST", "/rest/favorite/sitecode=1/otherid=%d/logpagecode=false");
        FragmentWaitingInteraction waiting = TestBackend.await(() -> shown(landing, "favorites", FragmentWaitingInteraction.class));
        click(waiting.getView().findViewById(R.id.btnSubscribe));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyListOffersSearch() throws Exception {
        for (String other : new String[] {"cara", "dan", "eve"}) { // four suggestions, two rows above the button
            tb.backend.addAccount(other + "@example.com", other, "secret3");
        }
        LandingActivity landing = openFeed(true, "NOTIFICATIONS_LIKES", null, null);
        FragmentInteractionZeroState zero = TestBackend.await(() -> shown(landing, "likes", FragmentInteractionZeroState.class));
        View search = zero.getView().findViewById(R.id.btnGo2Search);
        int height = search.getHeight();
        search.measure(View.MeasureSpec.makeMeasureSpec(search.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(search.getMeasuredHeight(), height); // the button shows whole
        click(search);
        assertEquals(1, ((android.support.v4.view.ViewPager) landing.findViewById(R.id.landingViewPager)).getCurrentItem());
    }

    /** Bob acts on Ana (each method on its path with Ana's id), then Ana opens the feed tab. */
    private LandingActivity openFeed(boolean paid, String tab, String... methodsAndPaths) throws Exception {
        tb.backend.setPaid("ana@example.com", paid);
        JsonObject ana = tb.logIn("ana@example.com", "secret1");
        anaId = ana.get("UserId").getAsInt();
        for (int i = 0; i + 1 < methodsAndPaths.length && methodsAndPaths[i + 1] != null; i += 2) {
            assertEquals(200, tb.call(bob, methodsAndPaths[i], String.format(methodsAndPaths[i + 1], anaId), new FormBody.Builder().build()));
        }
        TestBackend.signInApp(ana);
        opened = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity landing = opened.get();
        TestBackend.idle();
        EventBus.getDefault().post(new NavDestination(tab));
        return landing;
    }

    /** A tap, and the main looper run so the next tap is not debounced. */
    private static void click(View view) {
        view.performClick();
        TestBackend.idle();
    }

    /** What the received page of a feed tab shows, once it is of the given kind. */
    static <T extends Fragment> T shown(LandingActivity landing, String showType, Class<T> kind) {
        FragmentInteractionResult page = find(landing.getSupportFragmentManager(), showType);
        Fragment child = page == null ? null : page.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        return kind.isInstance(child) ? kind.cast(child) : null;
    }

    /** The "everything" list, once it shows. */
    private static FragmentAllList all(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            FragmentAllList found = f instanceof FragmentAllList && f.getView() != null ? (FragmentAllList) f
                    : f == null || f.getHost() == null ? null : all(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static FragmentInteractionResult find(FragmentManager fm, String showType) {
        FragmentInteractionResult found = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof FragmentInteractionResult && ((FragmentInteractionResult) f).showType.equals(showType)
                    && ((FragmentInteractionResult) f).interactionType == 2) {
                return (FragmentInteractionResult) f;
            }
            found = found != null || f == null || f.getHost() == null ? found : find(f.getChildFragmentManager(), showType);
        }
        return found;
    }
}
