package com.zentafen.matchlocal.flows.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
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
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

import backend.Backend;

/**
 * Logging in with email and password against the backend stand-in, and the rules of the
 * login screen: an empty field is refused on the screen, a wrong password keeps the user here, and
 * Smart Lock (stand-in: no saved credential) leaves the form as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class LoginActivityTest {

    private Backend backend;
    private volatile LoginResponseEvent loginAnswer;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start().backend;
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        backend.addAccount("ana@example.com", "ana", "secret1");
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        AbTestManager.localOverride = false;
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginResponseEvent event) {
        loginAnswer = event;
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        submit(login, "ana@example.com", "secret1");

        Intent landing = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("ana", CurrentUser.getCurrentUser().getHandle());
    }

    @Test
    public void anEmptyEmailIsRefusedOnTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        submit(login, "", "secret1");

        EditText email = login.findViewById(R.id.email);
        assertEquals(login.getString(R.string.email_null_error), String.valueOf(email.getError()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        submit(login, "ana@example.com", "wrong-password");

        assertFalse(await(() -> loginAnswer).isLoggedIn());
        idleFor(300);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(CurrentUser.getCurrentUser());
    }

    @Test
    public void smartLockWithNoSavedCredentialLeavesTheFormAsItIs() {
        AbTestManager.localOverride = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(300);

        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        assertTrue(login.findViewById(R.id.btn_login_with_email_password).isEnabled());
    }

    private static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login_with_email_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (the requests answer on other threads). */
    static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            sleep(20);
        }
        throw new AssertionError("nothing came within 15 s");
    }

    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
