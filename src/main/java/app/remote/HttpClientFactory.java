/*
 * Builds an OkHttp client that retries on connection failure and uses the SSL socket factory and
 * trust manager of a shared OkHttpClientBuilder. That builder is created from the app instance on
 * first use and reused afterwards. If SSL setup throws one of the three caught key or algorithm
 * exceptions, the method returns null, so callers must handle a null client.
 */
package app.remote;

import apiclient.OkHttpClientBuilder;

import com.lanreto.livechat.MiApp;

import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory {
    /**
     * Volatile, so a value written by one thread is seen by others; it is not set anywhere in this
     * class.
     */
    public static volatile ControlCenterApi controlCenterApi;

    public static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (OkHttpClientBuilder.instance == null) {
                OkHttpClientBuilder.instance = new OkHttpClientBuilder(MiApp.instance);
            }
            // Both the socket factory and its matching trust manager come from the same shared
            // builder instance.
            builder.sslSocketFactory(OkHttpClientBuilder.instance.getSslSocketFactory(), OkHttpClientBuilder.instance.trustManager);
            builder.retryOnConnectionFailure(true);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Sets a 30 second connect timeout and 60 second read and write timeouts.
            builder.connectTimeout(30L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            builder.writeTimeout(60L, timeUnit);
            return builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (KeyStoreException e2) {
            e2.printStackTrace();
            return null;
        } catch (KeyManagementException e3) {
            e3.printStackTrace();
            return null;
        }
    }
}
