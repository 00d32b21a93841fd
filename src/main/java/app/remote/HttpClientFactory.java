package app.remote;

import apiclient.OkHttpClientBuilder;

import com.lanreto.livechat.MiApp;

import netutil.TimeoutUtil;

import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory {
    public static volatile ControlCenterApi apiService;

    /**
     * Returns null if the SSL socket factory cannot be built, so callers must handle a missing
     * client.
     */
    public static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Creates the shared builder lazily on first use.
            if (OkHttpClientBuilder.instance == null) {
                OkHttpClientBuilder.instance = new OkHttpClientBuilder(MiApp.instance);
            }
            builder.c(OkHttpClientBuilder.instance.getSslSocketFactory());
            builder.w = true;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Sets a 30 second timeout and two 60 second timeouts, all converted to milliseconds.
            builder.y = TimeoutUtil.toMillis(30L, timeUnit);
            builder.z = TimeoutUtil.toMillis(60L, timeUnit);
            builder.A = TimeoutUtil.toMillis(60L, timeUnit);
            return new OkHttpClient(builder);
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
