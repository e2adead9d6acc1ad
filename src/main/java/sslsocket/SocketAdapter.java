/*
 * Contract for platform-specific TLS socket handling. matchesSocket selects the sockets an
 * implementation handles, configureTls applies a hostname and a protocol list to a socket, and
 * getSelectedProtocol reads the chosen protocol back. isFactorySupported gates whether
 * getTrustManager applies to a given factory.
 */
package sslsocket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SocketAdapter {
    boolean matchesSocket(@NotNull SSLSocket sslSocket);

    boolean isSupported();

    @Nullable
    String getSelectedProtocol(@NotNull SSLSocket sslSocket) throws NoSuchMethodException;

    void configureTls(@NotNull SSLSocket sslSocket, @Nullable String hostname,
                      @NotNull List<? extends Protocol> protocols) throws IOException,
            NoSuchMethodException;

    /**
     * Implementations may return null, as DelegatingSocketAdapter always does.
     */
    X509TrustManager getTrustManager(@NotNull SSLSocketFactory sslSocketFactory)
            throws IllegalAccessException;

    boolean isFactorySupported(@NotNull SSLSocketFactory factory);

}
