/*
 * Recognises SSL sockets whose class lives under the Play services Conscrypt package and builds an
 * OpenSslSocketAdapter for the OpenSSLSocketImpl class found in their hierarchy.
 * DelegatingSocketAdapter calls matchesSocket first and createAdapter only on a match.
 */
package sslsocket;

import app.identifier.Checks;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.StringMatch;

public final class ConscryptAdapterFactory implements DelegatingSocketAdapter.AdapterFactory {

    @NotNull
    public final String packagePrefix = "com.google.android.gms.org.conscrypt";

    @Override
    public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
        // The trailing dot limits matches to classes inside that package or its subpackages,
        // excluding a package that merely shares the prefix.
        if (!StringMatch.startsWith(sslSocket.getClass().getName(), packagePrefix + ".", false)) {
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public SocketAdapter createAdapter(@NotNull SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> socketClass = sslSocket.getClass();

        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        Class currentClass = socketClass;
        // Compares simple names only, so any superclass called OpenSSLSocketImpl is accepted;
        // reaching the top of the hierarchy without one raises AssertionError.
        while (!Checks.areEqual(currentClass.getSimpleName(), "OpenSSLSocketImpl")) {
            currentClass = currentClass.getSuperclass();
            if (currentClass == null) {
                throw new AssertionError(
                        "No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }

        return new OpenSslSocketAdapter(currentClass);
    }
}
