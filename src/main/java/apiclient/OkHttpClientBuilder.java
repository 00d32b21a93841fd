/*
 * Holds the app context and, on the first request, builds a TLS SSLSocketFactory backed by the
 * platform's default trust store. Both the factory and its X509TrustManager are cached for later
 * calls.
 */
package apiclient;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS socket factory the app's HTTP clients use: a TLS context over the platform's trusted
 * certificates, built once and shared.
 */
public final class OkHttpClientBuilder {
    public static volatile OkHttpClientBuilder instance;

    public final Context context;
    /**
     * Public so that a caller can hand an HTTP client the same manager the factory uses; it stays
     * null until getSslSocketFactory first succeeds.
     */
    public X509TrustManager trustManager;
    private SSLSocketFactory sslSocketFactory;

    public OkHttpClientBuilder(Context context) {
        this.context = context;
    }

    public synchronized SSLSocketFactory getSslSocketFactory()
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        if (sslSocketFactory == null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // If several X509 managers are returned, the last one wins.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            // This is thrown before anything is cached, so a later call tries again.
            if (trustManager == null) {
                throw new KeyStoreException("no X509 trust manager");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        }
        return sslSocketFactory;
    }
}
