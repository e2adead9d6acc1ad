/*
 * Wraps an AdapterFactory and creates the real SocketAdapter lazily on the first matching socket,
 * forwarding protocol selection and TLS setup to it. Until a delegate exists, getSelectedProtocol
 * returns null and configureTls does nothing. Trust-manager extraction is not offered:
 * getTrustManager always returns null and isFactorySupported always returns false.
 */
package sslsocket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.identifier.Checks;

import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingSocketAdapter implements SocketAdapter {

    /**
     * Created at most once by getDelegate and never reset afterwards.
     */
    @Nullable
    public SocketAdapter delegate;

    public final AdapterFactory socketAdapterFactory;

    public DelegatingSocketAdapter(@NotNull AdapterFactory socketAdapterFactory) {
        Checks.checkParameterNotNull(socketAdapterFactory,
                "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean isSupported() {
        // Always true; whether a given socket is handled is decided by matchesSocket.
        return true;
    }

    @Nullable
    @Override
    public String getSelectedProtocol(@NotNull SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter delegate = this.getDelegate(sslSocket);
        return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    @Nullable
    @Override
    public X509TrustManager getTrustManager(@NotNull SSLSocketFactory sslSocketFactory) {
        Checks.checkParameterNotNull(sslSocketFactory, "sslSocketFactory");
        return null;
    }

    @Override
    public boolean isFactorySupported(@NotNull SSLSocketFactory factory) {
        Checks.checkParameterNotNull(factory, "sslSocketFactory");
        return false;
    }

    @Override
    public void configureTls(@NotNull SSLSocket sslSocket, @Nullable String hostname,
                             @NotNull List<? extends Protocol> protocols)
            throws IOException, NoSuchMethodException {
        Checks.checkParameterNotNull(protocols, "protocols");
        SocketAdapter delegate = this.getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTls(sslSocket, hostname, protocols);
        }
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. The factory is
     * asked only while no delegate exists, so a non-matching socket or a factory returning null
     * leaves the field null for a later retry. Once set, the delegate is returned for every
     * socket, whether it matches or not.
     */
    @Nullable
    public synchronized SocketAdapter getDelegate(@NotNull SSLSocket sslSocket)
            throws NoSuchMethodException {
        if (delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createAdapter(sslSocket);
        }

        return this.delegate;
    }

    /**
     * Supplies the match test and the adapter builder; getDelegate calls createAdapter only after
     * matchesSocket returned true.
     */
    public interface AdapterFactory {
        boolean matchesSocket(@NotNull SSLSocket sslSocket);

        @Nullable
        SocketAdapter createAdapter(@NotNull SSLSocket sslSocket) throws NoSuchMethodException;
    }
}
