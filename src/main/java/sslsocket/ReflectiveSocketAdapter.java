/*
 * Extends OpenSslSocketAdapter with trust-manager lookup. Given a socket factory of the configured
 * class, it uses FieldReader to read the factory's sslParameters field by reflection, then the
 * trust manager held inside it. isFactorySupported tells callers whether getTrustManager applies
 * to a factory.
 */
package sslsocket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.identifier.Checks;
import app.net2.FieldReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Socket adapter that reads the trust manager from the factory's SSL parameters via reflection.
 */
public final class ReflectiveSocketAdapter extends OpenSslSocketAdapter {

    public static final Companion Companion = new Companion();

    @NotNull
    public final Class<? super SSLSocketFactory> sslSocketFactoryClass;

    /**
     * The declared type of the factory's sslParameters field, passed to FieldReader when reading
     * that field.
     */
    public final Class<?> paramsClass;

    public ReflectiveSocketAdapter(
            @NotNull Class<? super SSLSocket> sslSocketClass,
            @NotNull Class<? super SSLSocketFactory> sslSocketFactoryClass,
            @NotNull Class<?> paramsClass
    ) throws NoSuchMethodException {
        super(sslSocketClass);
        this.sslSocketFactoryClass = sslSocketFactoryClass;
        this.paramsClass = paramsClass;
    }

    public static final class Companion {
    }

    @Nullable
    @Override
    public X509TrustManager getTrustManager(@NotNull SSLSocketFactory sslSocketFactory)
            throws IllegalAccessException {
        Checks.checkParameterNotNull(sslSocketFactory,
                "sslSocketFactory");
        // A null sslParameters fails Checks.checkNotNull on the next line instead of flowing into
        // the trust-manager reads.
        Object sslParameters = FieldReader.readField(
                sslSocketFactory, paramsClass, "sslParameters"
        );
        Checks.checkNotNull(sslParameters);

        // Tries the x509TrustManager field first and falls back to trustManager when that read
        // yields null; if both are null the method returns null.
        X509TrustManager x509TrustManager =
                FieldReader.readField(sslParameters, X509TrustManager.class, "x509TrustManager");
        return x509TrustManager == null ? FieldReader.readField(sslParameters,
                X509TrustManager.class, "trustManager")
                : x509TrustManager;
    }

    @Override
    public boolean isFactorySupported(@NotNull SSLSocketFactory sslSocketFactory) {
        Checks.checkParameterNotNull(sslSocketFactory,
                "sslSocketFactory");
        return this.sslSocketFactoryClass.isInstance(sslSocketFactory);
    }
}
