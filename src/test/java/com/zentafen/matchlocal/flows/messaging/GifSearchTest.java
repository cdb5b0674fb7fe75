package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;

import com.zentafen.android.networklib.model.giphy.GiphyResult;
import com.zentafen.matchlocal.events.GiphiesRequestEvent;
import com.zentafen.matchlocal.events.GiphiesResponseEvent;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * GIF search (job E1) through the app's GIF client: the GIF service's host is reached, as a run
 * would set it, through a proxy setting that tunnels it to the backend stand-in (whose certificate
 * names that host), and a word finds the stand-in's GIFs.
 */
@RunWith(RobolectricTestRunner.class)
public class GifSearchTest {

    private static Backend gifs;
    private static ServerSocket tunnel;
    private TestBackend tb;
    private volatile GiphiesResponseEvent answer;

    /** Before the app starts, so its GIF client is built with the proxy and the stand-in's trust. */
    @BeforeClass
    public static void routeTheGifServiceToTheStandIn() throws Exception {
        gifs = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", gifs.getTrustStorePath());
        tunnel = new ServerSocket(0);
        Thread accepting = new Thread(() -> {
            try {
                while (true) {
                    connect(tunnel.accept());
                }
            } catch (IOException closed) {
                // the tunnel is shut
            }
        });
        accepting.setDaemon(true);
        accepting.start();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("api.giphy.com".equals(uri.getHost())
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", tunnel.getLocalPort())) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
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

    /** One CONNECT: answers it, then pipes the bytes both ways to the stand-in. */
    private static void connect(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        for (int last = 0, c; (c = in.read()) != -1; ) {
            last = (last << 8 | c) & 0xFFFFFFFF;
            if (last == 0x0D0A0D0A) {
                break;
            }
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
        Socket server = new Socket("127.0.0.1", gifs.getPort());
        pipe(in, server.getOutputStream());
        pipe(server.getInputStream(), client.getOutputStream());
    }

    private static void pipe(InputStream from, OutputStream to) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = from.read(buffer)) != -1; ) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
            } catch (IOException closed) {
                // one side closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
