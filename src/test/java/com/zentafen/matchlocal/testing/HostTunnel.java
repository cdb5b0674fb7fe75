package com.zentafen.matchlocal.testing;

import java.io.FileInputStream;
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
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Reaches an outside service's host as a run would set it: the JVM's proxy setting sends that host
 * to a local tunnel, which answers each CONNECT and pipes the bytes to the backend stand-in (whose
 * certificate names the host), or hands a plain-http request on to the port as it came; other
 * hosts go where the proxy setting before sent them (direct, or another tunnel).
 */
public final class HostTunnel {

    private final ServerSocket socket;
    private SSLSocketFactory before;

    private HostTunnel(ServerSocket socket) {
        this.socket = socket;
    }

    /** Routes this host to the port the supplier gives at each connection. */
    public static HostTunnel route(String host, IntSupplier port) throws IOException {
        HostTunnel tunnel = new HostTunnel(new ServerSocket(0));
        Thread accepting = new Thread(() -> {
            try {
                while (true) {
                    connect(tunnel.socket.accept(), port.getAsInt());
                }
            } catch (IOException closed) {
                // the tunnel is shut
            }
        });
        accepting.setDaemon(true);
        accepting.start();
        ProxySelector others = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return host.equals(uri.getHost()) ? Collections.singletonList(
                        new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", tunnel.socket.getLocalPort()))) : others.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return tunnel;
    }

    /**
     * Until close, the JVM's URL connections (which made their default TLS once, maybe for another
     * run's stand-in) trust the stand-in of this trust store.
     */
    public HostTunnel trusting(String trustStorePath) throws Exception {
        KeyStore trust = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(trustStorePath)) {
            trust.load(in, null);
        }
        TrustManagerFactory managers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        managers.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, managers.getTrustManagers(), null);
        before = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return this;
    }

    public void close() throws IOException {
        socket.close();
        if (before != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
    }

    /**
     * One CONNECT (https): answers it, then pipes the bytes both ways to the stand-in. A plain-http
     * request ("GET http://host/path") goes on to the stand-in as it came.
     */
    private static void connect(Socket client, int port) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        for (int last = 0, c; (c = in.read()) != -1; ) {
            head.append((char) c);
            last = (last << 8 | c) & 0xFFFFFFFF;
            if (last == 0x0D0A0D0A) {
                break;
            }
        }
        Socket server = new Socket("127.0.0.1", port);
        if (head.toString().startsWith("CONNECT ")) {
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
        } else {
            server.getOutputStream().write(head.toString().getBytes("ISO-8859-1"));
        }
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
