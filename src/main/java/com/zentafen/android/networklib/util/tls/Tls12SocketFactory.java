/*
 * Decorates another SSLSocketFactory. Cipher-suite queries go straight to the wrapped factory.
 * Each createSocket overload asks the wrapped factory for a socket and passes it through
 * enableTls12Protocols before returning it, so the protocol limit is set before any caller uses
 * the socket.
 */
package com.zentafen.android.networklib.util.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 *
 * Wraps an SSLSocketFactory and restricts every SSL socket it creates to TLS 1.2.
 *
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Passed to setEnabledProtocols; with a single entry, TLS 1.2 is the only protocol an affected
     * socket may negotiate.
     */
    private static final String[] TLS_PROTOCOLS = { "TLSv1.2" };
    /**
     * Has no access modifier, so code in the same package can reach the wrapped factory; every
     * overload below forwards to it.
     */
    final SSLSocketFactory delegate;

    /**
     * The base is stored as given; if it is null, the first delegated call throws a
     * NullPointerException.
     */
    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over the existing socket s, and under the SSLSocketFactory
        // contract autoClose decides whether closing the returned socket also closes s.
        return enableTls12Protocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls12Protocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls12Protocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12Protocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12Protocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /*
     * private methods
     */

    private Socket enableTls12Protocols(Socket socket) {
        // The wrapped factory may return a plain Socket, so only SSLSocket instances get their
        // protocols narrowed; any other socket passes through unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        // The same object comes back, so callers hold the wrapped factory's socket itself, not a
        // wrapper around it.
        return socket;
    }

}
