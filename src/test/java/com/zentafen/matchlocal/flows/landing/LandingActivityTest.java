package com.zentafen.matchlocal.flows.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.testing.TestBackend;

import backend.Backend;


import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * The main screen from the app's start: a stored login opens LandingActivity through the
 * branding screen; its tabs follow the drawer and the navigation events, a wink push opens the
 * winks page of Notifications, and a push for a subscribers' list sends a member who has not paid
 * to the subscription screen; the survey's test group is invited to it as the tabs change.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    private TestBackend tb;
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        tb = TestBackend.start();
        backend = tb.backend;
        backend.addAccount("ana@example.com", "ana", "secret1");
        backend.addAccount("bea@example.com", "bea", "secret2");

        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        AppSession.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "ana@example.com", "secret1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void storedLoginOpensTheMainScreenAndItsTabsFollowNavigation() throws Exception {
        LandingActivity landing = openLanding(new Intent());

        assertEquals(5, landing.mLandingViewPager.getAdapter().getCount());
        landing.mNavigationView.getMenu().performIdentifierAction(R.id.daily_matches, 0);
        TestBackend.idle();
        assertEquals(1, landing.mLandingViewPager.getCurrentItem());
        DiscoverFragment discover = (DiscoverFragment) ((HomePagerAdapter) landing.mLandingViewPager.getAdapter()).getItem(1);
        assertEquals(1, discover.mViewPager.getCurrentItem());

        EventBus.getDefault().post(new WhoViewedMeEvent("_From_Test"));
        TestBackend.idle();
        assertEquals(1, landing.mLandingViewPager.getCurrentItem());

        EventBus.getDefault().post(new NavDestination("ME"));
        TestBackend.idle();
        assertEquals(4, landing.mLandingViewPager.getCurrentItem());
    }

    @Test
    public void aWinkPushOpensTheWinksPageOfNotifications() throws Exception {
        LandingActivity landing = openLanding(new Intent().putExtra("notification_type", "wink"));

        assertEquals(3, landing.mLandingViewPager.getCurrentItem());
        LazyLoadNotificationsFragment lazy = (LazyLoadNotificationsFragment) ((HomePagerAdapter) landing.mLandingViewPager.getAdapter()).getItem(3);
        NotificationsFragment notifications = TestBackend.await(() -> lazy.getChildFragmentManager().getFragments().isEmpty()
                ? null : (NotificationsFragment) lazy.getChildFragmentManager().getFragments().get(0));
        TestBackend.idle();
        assertEquals(1, notifications.mViewPager.getCurrentItem());
    }

    @Test
    public void aPushWithADeepLinkAndNoNotificationTypeOpensItsScreen() throws Exception {
        LandingActivity landing = openLanding(new Intent().putExtra("notification_type", (String) null)
                .putExtra("deep_link_action", "com.zentafen.intent.action.ACTION_LAUNCH_NOTIFICATION_CENTER"));

        assertEquals(3, landing.mLandingViewPager.getCurrentItem());
    }

    @Test
    public void aFavouritesPushSendsANonSubscriberToTheSubscriptionScreen() throws Exception {
        LandingActivity landing = openLanding(new Intent().putExtra("notification_type", "favorites"));

        Intent next = TestBackend.await(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, landing.mLandingViewPager.getCurrentItem());
    }

    @Test
    public void theSurveyInviteShowsToItsTestGroupAndOpensTheSurvey() throws Exception {
        backend.setAbTest("android.latam.under30survey", "test1");
        // signed in: the start asks for her A/B tests
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        LandingActivity landing = openLanding(new Intent());

        landing.mLandingViewPager.setCurrentItem(3);
        Dialog invite = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.btn_open_survey) != null).findFirst().get();
        invite.findViewById(R.id.btn_open_survey).performClick();
        Intent survey = TestBackend.await(() -> {
            Intent started = shadowOf(landing).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertEquals("survey.example", survey.getData().getHost());
    }

    /** Starts the app at the branding screen with the extras of a launch and follows it to Landing. */
    private LandingActivity openLanding(Intent launch) throws Exception {
        launch.setClass(RuntimeEnvironment.getApplication(), BrandingActivity.class);
        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class, launch).setup();
        Intent toLanding = TestBackend.await(() -> {
            Intent started = shadowOf(branding.get()).getNextStartedActivity();
            return started != null && started.getComponent() != null && LandingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup().get();
        TestBackend.idle();
        assertNotNull(landing.mLandingViewPager.getAdapter());
        return landing;
    }
}
