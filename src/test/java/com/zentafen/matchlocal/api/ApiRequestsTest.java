package com.zentafen.matchlocal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.AbTest;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.ABTestResponseEvent;
import com.zentafen.matchlocal.events.AbTestRequestEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.session.AppEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A request event posted in the running app reaches its controller, ApiRequests calls the backend
 * stand-in, and the response event built from the answer comes back on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class ApiRequestsTest {

    private static Backend backend;

    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        ServerConfig.setCustomHost(backend.getHost());
        AppEnvironment.saveEnvironment(6);
        MatchApiClient.getInstance().reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ABTestResponseEvent event) {
        answers.add(event);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginResponseEvent event) {
        answers.add(event);
    }

    @Test
    public void abTestsAreFetchedAndParsed() throws Exception {
        backend.setAbTest("NewOnboarding", "test1");

        EventBus.getDefault().post(new AbTestRequestEvent());

        ABTestResponseEvent answer = await(ABTestResponseEvent.class);
        assertTrue(answer.isSuccess());
        boolean found = false;
        for (AbTest test : answer.getAbTests()) {
            found |= "NewOnboarding".equals(test.getmName()) && "test1".equals(test.getmVariantName());
        }
        assertTrue(found);
    }

    /** The session, then the log-in form POST with the encrypted Secondary-Authorization header. */
    @Test
    public void sessionThenLoginLogsTheMemberIn() throws Exception {
        backend.addAccount("ana@example.com", "ana", "secret1");

        EventBus.getDefault().post(new SessionRequestEvent("ana@example.com", "secret1", false));

        LoginResponseEvent answer = await(LoginResponseEvent.class);
        assertTrue(answer.isLoggedIn());
        assertEquals("ana", answer.getLoginUser().getHandle());
        assertFalse(answer.getLoginId().isEmpty());
    }

    @Test
    public void aRefusedLoginComesBackAsAFailedResponseWithTheServerError() throws Exception {
        backend.addAccount("bea@example.com", "bea", "secret1");

        EventBus.getDefault().post(new SessionRequestEvent("bea@example.com", "wrong", false));

        // the server refuses a login with 200, no Payload and its error 1000 (LoginSessionHandler's number)
        LoginResponseEvent answer = await(LoginResponseEvent.class);
        assertFalse(answer.isLoggedIn());
        assertEquals(1000, answer.getMatchError().getNumber());
        assertEquals("The email or password is not correct", answer.getErrorMessage());
    }

    /** Runs the main looper (where Retrofit delivers answers) until an event of the type arrives. */
    private <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object answer = answers.poll(20, TimeUnit.MILLISECONDS);
            if (type.isInstance(answer)) {
                return type.cast(answer);
            }
        }
        fail("no " + type.getSimpleName() + " came back");
        return null;
    }
}
