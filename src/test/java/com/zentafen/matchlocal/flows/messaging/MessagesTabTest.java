package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.matchlocal.flows.messaging.list.ConversationsFragmentWrapper;
import com.zentafen.matchlocal.flows.messaging.primer.RegPrimerFragment;
import com.zentafen.matchlocal.flows.messaging.zero.RegZeroStateFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the Messages tab shows a member without a subscription (job E1): the primer while messages
 * wait for them, the empty state when none do.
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
