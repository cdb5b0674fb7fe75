package com.zentafen.matchlocal.flows.login;

import static com.zentafen.matchlocal.flows.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.FacebookSignInStandIn;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.flows.facebook.ShadowGraphRequest;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.HostTunnel;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Logging in with Facebook from the login screen's Facebook button: the sign-in (its
 * stand-in) answers the screen, the Graph 'me' call (the backend's Graph handler, reached through
 * the proxy setting) gives the Facebook id, the backend's facebookauth signs in the account that
 * registered with that id, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class, shadows = ShadowGraphRequest.class, instrumentedPackages = "com.facebook")
public class FacebookLoginTest {

    private Backend backend;
    private HostTunnel graph;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start().backend;
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        graph = HostTunnel.route("graph.facebook.com", backend::getPort).trusting(backend.getTrustStorePath());
        new OkHttpClient().newCall(new Request.Builder()
                .url("https://" + backend.getHost() + "/rest/user/json/sitecode=1/LogPageCode=false")
                .post(new FormBody.Builder().add("handle", "cleo").add("password", "secret3")
                        .add("email", "cleo@example.com").add("gender", "2").add("seeking", "1")
                        .add("bday", "3/5/1990").add("postal", "10001").add("facebookid", "100004711").build())
                .build()).execute().close();
    }

    @After
    public void stopBackend() throws Exception {
        graph.close();
        backend.stop();
    }

    @Test
    public void signsInWithFacebookAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.facebook_button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, FacebookSignInStandIn.signIn("100004711", "public_profile"));

        Intent landing = await(() -> {
            Intent started = shadowOf(login).getNextStartedActivity();
            return started != null && LandingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("cleo", CurrentUser.getCurrentUser().getHandle());
    }
}
