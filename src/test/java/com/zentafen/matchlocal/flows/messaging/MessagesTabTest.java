package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.messaging.zero.SubZeroStateFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.widget.SpotLightView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the Messages tab shows from the main screen against the backend stand-in: a member
 * without a subscription and without messages, the empty state, which lists other members in its
 * spotlight (the primer for waiting messages is in ConversationsTest); a subscriber without
 * conversations, the empty state with the banner that the server's rates decide.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Test
    public void theMainScreensMessagesTabShowsSpotlightMembers() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
            tb.backend.addAccount("bob@example.com", "bob", "secret2");
            TestBackend.signInApp(ana);
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            EventBus.getDefault().post(new NavDestination("MESSAGES"));

            SpotLightView spotlight = TestBackend.await(() -> (SpotLightView) landing.findViewById(R.id.spotlightView));
            View row = TestBackend.await(() -> spotlight.getChildAt(0));
            assertEquals("bob", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        } finally {
            tb.stop();
        }
    }

    @Test
    public void aSubscribersTabOpensWithTheBannerOfTheServersRates() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
            tb.backend.addAccount("ana@example.com", "ana", "secret1");
            tb.backend.setPaid("ana@example.com", true);
            TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            // the start asks for the member's features, then her subscription's status and its rates
            TestBackend.await(() -> AppPreferences.getProductRates() != null ? true : null);

            EventBus.getDefault().post(new NavDestination("MESSAGES"));
            SubZeroStateFragment zero = TestBackend.await(() -> find(landing.getSupportFragmentManager(), SubZeroStateFragment.class));
            assertEquals(landing.getString(R.string.Rff_textadmessage),
                    ((TextView) zero.getView().findViewById(R.id.rff_text_body)).getText().toString());
        } finally {
            tb.stop();
        }
    }

    /** The first fragment of this kind under these fragments, or null. */
    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> kind) {
        for (Fragment fragment : fragments.getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return kind.cast(fragment);
            }
            T found = fragment.getHost() == null ? null : find(fragment.getChildFragmentManager(), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
