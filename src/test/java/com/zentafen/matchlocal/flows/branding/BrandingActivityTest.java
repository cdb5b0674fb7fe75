package com.zentafen.matchlocal.flows.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.membership.AppSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening the app: the manifest's application and launcher activity start; a new user is
 * offered log in and sign up, and a stored login is sent again at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandingActivityTest {

    @Test
    public void newUserOpeningTheAppSeesLogInAndSignUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MatchApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Button logIn = activity.findViewById(R.id.btn_login);
        Button signUp = activity.findViewById(R.id.btn_signup);
        assertTrue(logIn.isShown() && logIn.isEnabled());
        assertTrue(signUp.isShown() && signUp.isEnabled());
        assertEquals("Log in", logIn.getText().toString());
        assertEquals("Sign up", signUp.getText().toString());
    }

    @Test
    public void storedLoginIsSentAgainWhenTheAppOpens() {
        Context context = RuntimeEnvironment.getApplication();
        AppSession.getInstance().saveCredentials(context, "ana@example.com", "secret1");
        SessionRequests sessionRequests = new SessionRequests();
        EventBus.getDefault().register(sessionRequests);
        try {
            Robolectric.buildActivity(BrandingActivity.class).setup();

            assertEquals(1, sessionRequests.sent.size());
            SessionRequestEvent request = sessionRequests.sent.get(0);
            assertEquals("ana@example.com", request.getSessionId());
            assertEquals("secret1", request.getToken());
            assertTrue(request.isRemember());
        } finally {
            EventBus.getDefault().unregister(sessionRequests);
        }
    }

    public static class SessionRequests {
        final List<SessionRequestEvent> sent = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(SessionRequestEvent event) {
            sent.add(event);
        }
    }
}
