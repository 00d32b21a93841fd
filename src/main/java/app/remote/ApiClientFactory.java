/*
 * Builds and caches the Retrofit ApiService that the mappers in this package call. getApiService
 * creates it once, under a class lock, with an RxJava 2 call adapter, the NanoConverterFactory and
 * the OkHttp client from createHttpClient. That client adds HeaderInterceptor to every request,
 * checks hostnames with StrictHostnameVerifier, and takes its SSL socket factory and trust manager
 * from the shared OkHttpClientBuilder instance. createShortTimeoutClient builds a similar client
 * with shorter timeouts and no custom socket factory.
 */
package app.remote;

import com.lanreto.livechat.MiApp;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import apiclient.OkHttpClientBuilder;
import app.net.secure.NanoConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClientFactory {
    /**
     * Volatile so that the unlocked first check in getApiService sees a fully built service
     * published by another thread.
     */
    public static volatile ApiService apiService;
    public static volatile ApiRequestService secondaryService;

    // Sends protobuf bodies with a fixed browser user agent.
    public static final class HeaderInterceptor implements Interceptor {
        /**
         * Sent as the Accept header; the constructor sets it to the same type used for
         * Content-Type.
         */
        public String acceptHeader = null;

        public HeaderInterceptor() {
            this.acceptHeader = "application/octet-stream";
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.header("Accept", this.acceptHeader);
            newBuilder.header("Content-Type", "application/octet-stream");
            newBuilder.header("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36");
            return chain.proceed(newBuilder.build());
        }
    }

    /**
     * Returns null instead of throwing when any step fails, for example when the socket factory
     * can't be made; getApiService then fails at its requireNonNull.
     */
    public static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(new StrictHostnameVerifier());
            builder.addInterceptor(new HeaderInterceptor());
            if (OkHttpClientBuilder.instance == null) {
                OkHttpClientBuilder.instance = new OkHttpClientBuilder(MiApp.instance);
            }
            builder.sslSocketFactory(OkHttpClientBuilder.instance.getSslSocketFactory(), OkHttpClientBuilder.instance.trustManager);
            builder.retryOnConnectionFailure(true);
            TimeUnit unit = TimeUnit.SECONDS;
            // 30 s to connect and 60 s for each read and write; createShortTimeoutClient uses 5 s
            // and 15 s.
            builder.connectTimeout(30L, unit);
            builder.readTimeout(60L, unit);
            builder.writeTimeout(60L, unit);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same headers and hostname check as createHttpClient, but OkHttp's platform default socket
     * factory and trust; returns null on failure.
     */
    public static OkHttpClient createShortTimeoutClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(new StrictHostnameVerifier());
            builder.addInterceptor(new HeaderInterceptor());
            builder.retryOnConnectionFailure(true);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(5L, unit);
            builder.readTimeout(15L, unit);
            builder.writeTimeout(15L, unit);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ApiService getApiService() {
        // Double-checked lazy initialisation of the shared service.
        if (apiService == null) {
            synchronized (ApiClientFactory.class) {
                // Second check inside the lock: a thread that waited here while another built the
                // service reuses it instead of building a second one.
                if (apiService == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Every method takes its full URL through @Url; Retrofit still asks for a base.
                    builder.baseUrl("http://localhost/");
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    NanoConverterFactory converterFactory = new NanoConverterFactory(8.976251685E06, 8.976251685E06);
                    builder.addConverterFactory(converterFactory);
                    OkHttpClient client = createHttpClient();
                    // A null client becomes a NullPointerException with this message; apiService
                    // stays null, so the next call tries again.
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    apiService = builder.build().create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
