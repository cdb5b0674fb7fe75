package com.zentafen.matchlocal.flows.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.events.FavoriteRequestEvent;
import com.zentafen.matchlocal.events.WinkRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.CoachingUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The daily coaching tasks, in the test group of its A/B test: the main screen's coaching
 * button opens today's tasks, a task's row takes the member where it is done, and a finished task
 * is announced on the search screen and counts toward the day's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingTest {

    private TestBackend tb;

    @Before
    public void signedInInTheCoachingTest() throws Exception {
        tb = TestBackend.start();
        // a fresh coaching day for each test (the manager keeps the preferences of the first app)
        CoachingManager.init(RuntimeEnvironment.getApplication());
        tb.backend.setAbTest("android.coaching.may", "test1");
        TestBackend.signInApp(tb.addMember("ana@example.com", "ana", "secret1"));
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
    }

    @After
    public void stop() {
        tb.stop();
    }

    @Test
    public void theCoachingButtonShowsTodaysTasksAndATaskLeadsToIt() throws Exception {
        LandingActivity landing = openApp().get();
        View button = landing.findViewById(R.id.coaching_tutorial_fab);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.coaching_tutorial_container).getVisibility());

        CoachingDialogFragment tasks = openTasks(landing, button);
        ViewGroup rows = tasks.getView().findViewById(R.id.coaching_rows_layout);
        assertEquals(4, rows.getChildCount());
        assertEquals("Rate your daily matches", ((TextView) rows.getChildAt(0).findViewById(R.id.coaching_row_text)).getText().toString());
        assertEquals("0%", ((TextView) tasks.getView().findViewById(R.id.coaching_progress_text)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.coaching_row_background).performClick();
        TestBackend.idle();
        assertEquals(1, ((ViewPager) landing.findViewById(R.id.landingViewPager)).getCurrentItem());
        assertNull(landing.getSupportFragmentManager().findFragmentByTag(CoachingDialogFragment.TAG));
    }

    @Test
    public void fiveLikesFinishTheLikeTaskAndTheSearchScreenSaysSo() throws Exception {
        ActivityController<LandingActivity> app = openApp();
        LandingActivity landing = app.get();
        View button = landing.findViewById(R.id.coaching_tutorial_fab);
        openTasks(landing, button).getView().findViewById(R.id.close_button).performClick();
        EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
        // coaching shows from the fourth launch on: the member comes back to the app
        AppPreferences.setAppLaunchCounter(4);
        app.pause().resume();
        TestBackend.idle();
        View status = search(landing.getSupportFragmentManager()).getView().findViewById(R.id.coaching_status_view);

        // what the search screen does on each photo like
        CoachingUtils.checkCoachingProgress(landing);
        for (int i = 0; i < 5; i++) {
            CoachingUtils.recordPhotoLike();
        }
        CoachingUtils.checkCoachingProgress(landing);
        TestBackend.idle();
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(landing.getString(R.string.coaching_you_completed_a_task),
                ((TextView) status.findViewById(R.id.coaching_status_text)).getText().toString());

        CoachingDialogFragment tasks = openTasks(landing, button);
        View likeRow = ((ViewGroup) tasks.getView().findViewById(R.id.coaching_rows_layout)).getChildAt(1);
        assertEquals(View.VISIBLE, likeRow.findViewById(R.id.coaching_row_done).getVisibility());
        assertEquals("25%", ((TextView) tasks.getView().findViewById(R.id.coaching_progress_text)).getText().toString());
    }

    @Test
    public void fiveSentMessagesFinishTheMessageCount() throws Exception {
        openApp();
        String bob = tb.addMember("bob@example.com", "bob", "secret2").get("EncryptedUserId").getAsString();
        for (int i = 0; i < 5; i++) {
            EventBus.getDefault().post(new MessagePostRequestEvent(bob, "Hi Bob"));
        }
        TestBackend.await(() -> CoachingManager.isMessageCountReached() ? true : null);
    }

    @Test
    public void fiveSentWinksAndFavoritesFinishTheirCounts() throws Exception {
        openApp();
        int bob = tb.addMember("bob@example.com", "bob", "secret2").get("UserId").getAsInt();
        for (int i = 0; i < 5; i++) {
            EventBus.getDefault().post(new WinkRequestEvent(bob, null));
            EventBus.getDefault().post(new FavoriteRequestEvent(bob, "_ProfileScreen"));
        }
        TestBackend.await(() -> CoachingManager.isWinkCountReached() && CoachingManager.isFavoriteCountReached() ? true : null);
    }

    private static SearchFragment search(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            SearchFragment search = fragment instanceof SearchFragment ? (SearchFragment) fragment
                    : fragment != null ? search(fragment.getChildFragmentManager()) : null;
            if (search != null) {
                return search;
            }
        }
        return null;
    }

    private static CoachingDialogFragment openTasks(LandingActivity landing, View button) {
        button.performClick();
        TestBackend.idle();
        landing.getSupportFragmentManager().executePendingTransactions();
        return (CoachingDialogFragment) landing.getSupportFragmentManager().findFragmentByTag(CoachingDialogFragment.TAG);
    }

    /** Starts the app at the branding screen, signed in, and follows it to Landing. */
    private static ActivityController<LandingActivity> openApp() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), BrandingActivity.class);
        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class, launch).setup();
        Intent toLanding = TestBackend.await(() -> {
            Intent started = shadowOf(branding.get()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && LandingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup();
        TestBackend.idle();
        return landing;
    }
}
