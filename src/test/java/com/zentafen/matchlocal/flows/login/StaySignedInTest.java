package com.zentafen.matchlocal.flows.login;

import static com.zentafen.matchlocal.flows.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.GetReplyForFreeRequestEvent;
import com.zentafen.matchlocal.events.GetReplyForFreeResponseEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/**
 * Staying signed in: a request refused for an expired token logs in again with the stored
 * credentials and is sent again. Also the login migration after an upgrade, which stops at
 * util.StringDecoder: it decodes nothing, so nothing is migrated, but the old data is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class StaySignedInTest {

    private Backend backend;
    private final AtomicInteger logins = new AtomicInteger();
    /** The retries left of each request whose reply-for-free answer came back. */
    private final List<Integer> answered = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start().backend;
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        backend.addAccount("ana@example.com", "ana", "secret1");
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginResponseEvent event) {
        if (event.isLoggedIn()) {
            logins.incrementAndGet();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetReplyForFreeResponseEvent event) {
        if (event.isSuccess()) {
            answered.add(event.getRequest().getRetriesLeft());
        }
    }

    @Test
    public void aRefusedTokenLogsInAgainAndSendsTheRequestAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login_with_email_password).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
        // the login's own reply-for-free request is back before the token expires
        await(() -> answered.isEmpty() ? null : answered);

        // the token expires later in the session, after the ten seconds in which re-logins are held back
        RuntimeEnvironment.getApplication().getSharedPreferences("com.zentafen.mobile.preferences", 0).edit()
                .putLong("com.zentafen.app.last.reauth.time.millis", 0).commit();
        MatchApiClient.getInstance().setAuthToken("expired-token");
        EventBus.getDefault().post(new GetReplyForFreeRequestEvent());

        // the refused request itself comes back answered (sent again: one retry used), beside the
        // new login's own request
        await(() -> answered.stream().anyMatch(retriesLeft -> retriesLeft < 3) ? answered : null);
        assertEquals(2, logins.get());
    }

    @Test
    public void anUpgradeClearsTheOldLoginItCannotDecode() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("matchmobile_prefs", 0).edit()
                .putString("com.zentafen.username", "b2xk").putString("com.zentafen.password", "cHdk").commit();
        app.openOrCreateDatabase("MatchDataProvider.db", 0, null).close();

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        LoginActivityTest.idleFor(200);

        assertTrue(app.getSharedPreferences("matchmobile_prefs", 0).getAll().isEmpty());
        assertTrue(!app.getDatabasePath("MatchDataProvider.db").exists());
        assertEquals(null, AppSession.getInstance().getCredentials(app));
    }
}
