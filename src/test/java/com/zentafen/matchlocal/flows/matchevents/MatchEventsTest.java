package com.zentafen.matchlocal.flows.matchevents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The member events page: the events deep link, routed by the main screen, opens the page
 * with the member's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class MatchEventsTest {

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
    public void theEventsLinkOpensThePageWithTheMembersToken() throws Exception {
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);

        Intent link = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra("notification_type", "deeplink")
                .putExtra("deep_link_action", "com.zentafen.intent.action.ACTION_LAUNCH_EVENTS");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, link).setup().get();
        Intent opened = TestBackend.await(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(MatchEventsActivity.class.getName(), opened.getComponent().getClassName());
        MatchEventsActivity events = Robolectric.buildActivity(MatchEventsActivity.class, opened).setup().get();
        WebView page = events.findViewById(R.id.webView);
        assertEquals("https://events.example/mobile/events?token=" + ana.get("AuthToken").getAsString(),
                shadowOf(page).getLastLoadedUrl());
    }
}
