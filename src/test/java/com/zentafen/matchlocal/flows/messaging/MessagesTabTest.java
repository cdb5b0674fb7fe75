package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.messaging.list.ConversationsFragmentWrapper;
import com.zentafen.matchlocal.flows.messaging.primer.RegPrimerFragment;
import com.zentafen.matchlocal.flows.messaging.zero.RegZeroStateFragment;
import com.zentafen.matchlocal.flows.messaging.zero.SubZeroStateFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.widget.SpotLightView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the Messages tab shows (job E1): a member without a subscription, the primer while messages
 * wait for them, the empty state when none do, which lists other members in its spotlight when
 * opened from the main screen; a subscriber without conversations, from the app's start against
 * the backend stand-in, the empty state with the banner that the server's rates decide.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Before
    public void signInWithoutASubscription() {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        Realm.init(RuntimeEnvironment.getApplication());
        CurrentUser.saveCurrentUser(new Gson().fromJson("{\"Handle\":\"ana\",\"IsSubscribed\":false}", UserAccount.class));
    }

    @Test
    public void waitingMessagesShowThePrimer() {
        saveMessageCounts(3);
        assertTrue(shownContent() instanceof RegPrimerFragment);
    }

    @Test
    public void noMessagesShowTheEmptyState() {
        saveMessageCounts(0);
        assertTrue(shownContent() instanceof RegZeroStateFragment);
    }

    @Test
    public void theMainScreensMessagesTabShowsSpotlightMembers() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
            tb.backend.addAccount("bob@example.com", "bob", "secret2");
            TestBackend.signInApp(ana);
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(InteractionsResult.class); // a fresh install has no message counts yet
            realm.commitTransaction();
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

    private static void saveMessageCounts(int received) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(InteractionsResult.class);
        realm.copyToRealm(new Gson().fromJson("{\"message\":{\"sentCount\":0,\"receivedCount\":" + received
                + "},\"replyForFreeMessage\":{\"sentCount\":0,\"receivedCount\":0}}", InteractionsResult.class));
        realm.commitTransaction();
        realm.close();
    }

    private static Fragment shownContent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationsFragmentWrapper wrapper = new ConversationsFragmentWrapper();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wrapper).commitNow();
        return wrapper.getChildFragmentManager().findFragmentByTag("Conversations");
    }
}
