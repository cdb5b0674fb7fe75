package com.zentafen.matchlocal.flows.login;

import static com.zentafen.matchlocal.flows.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.FacebookAuthRequestEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Logging in with Facebook (job A4) from the request the login screen sends once the Graph 'me'
 * call has answered (the Graph call has no stand-in here): the backend's facebookauth signs in the
 * account that registered with that Facebook id, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class FacebookLoginTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start().backend;
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        new OkHttpClient().newCall(new Request.Builder()
                .url("https://" + backend.getHost() + "/rest/user/json/sitecode=1/LogPageCode=false")
                .post(new FormBody.Builder().add("handle", "cleo").add("password", "secret3")
                        .add("email", "cleo@example.com").add("gender", "2").add("seeking", "1")
                        .add("bday", "3/5/1990").add("postal", "10001").add("facebookid", "4711").build())
                .build()).execute().close();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signsInWithFacebookAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // what the screen posts once the Graph 'me' call has given the Facebook id
        EventBus.getDefault().post(new FacebookAuthRequestEvent("4711", "token-of-the-sign-in", "app", "device"));

        Intent landing = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("cleo", CurrentUser.getCurrentUser().getHandle());
    }
}
