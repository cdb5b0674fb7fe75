package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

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
 * What the Messages tab shows a member without a subscription (job E1): the primer while messages
 * wait for them, the empty state when none do; opened from the main screen against the backend
 * stand-in, the empty state lists other members in its spotlight.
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
