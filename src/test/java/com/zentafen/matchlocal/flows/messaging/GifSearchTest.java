package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;

import com.zentafen.android.networklib.model.giphy.GiphyResult;
import com.zentafen.matchlocal.events.GiphiesRequestEvent;
import com.zentafen.matchlocal.events.GiphiesResponseEvent;
import com.zentafen.matchlocal.testing.HostTunnel;
import com.zentafen.matchlocal.testing.TestBackend;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GIF search through the app's GIF client: the GIF service's host is reached, as a run
 * would set it, through a proxy setting that tunnels it to the backend stand-in (whose certificate
 * names that host), and a word finds the stand-in's GIFs.
 */
@RunWith(RobolectricTestRunner.class)
public class GifSearchTest {

    private static Backend gifs;
    private static HostTunnel tunnel;
    private TestBackend tb;
    private volatile GiphiesResponseEvent answer;

    /** Before the app starts, so its GIF client is built with the proxy and the stand-in's trust. */
    @BeforeClass
    public static void routeTheGifServiceToTheStandIn() throws Exception {
        gifs = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", gifs.getTrustStorePath());
        tunnel = HostTunnel.route("api.giphy.com", gifs::getPort);
    }

    @AfterClass
    public static void stopTheStandIn() throws Exception {
        tunnel.close();
        gifs.stop();
    }

    @Before
    public void signIn() throws Exception {
        tb = TestBackend.start();
        TestBackend.signInApp(tb.addMember("ana@example.com", "ana", "secret1"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        tb.stop();
    }

    @Test
    public void aWordFindsTheGifsThatCarryIt() throws Exception {
        EventBus.getDefault().post(new GiphiesRequestEvent("love"));
        TestBackend.await(() -> answer);
        GiphyResult result = (GiphyResult) answer.getResponse().body();
        assertEquals(1, result.getData().size());
        assertEquals("red-heart", result.getData().get(0).getSlug());
    }

    @Subscribe
    public void onMessageEvent(GiphiesResponseEvent event) {
        answer = event;
    }
}
