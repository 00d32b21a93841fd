/*
 * Fetches the encoded config file from a fixed URL through the shared secondary API service, and
 * builds that service on first use. The response is mapped by a MultiCallback on an IO thread. The
 * result or error is then delivered on the main thread: success through ResultForwarder to
 * onSuccess, and failure through DispatchCallback.
 */
package app.remoteconfig;

import com.lanreto.livechat.utility.DimensionUtils;

import java.util.Objects;
import java.util.UUID;

import app.remote.RequestFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.remote.ApiClientFactory;
import app.remote.ApiRequestService;
import app.callback.DispatchCallback;
import config.fetch.ConfigFetchCallback;
import source.ConfigSourceBase;
import app.dispatch.MultiCallback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

/**
 * 储存在 AWS S3 上的配置来源
 */
public final class S3ConfigSource extends ConfigSourceBase {
    private static final String URL = "https://cdn.sample-app.example/static/config.info";

    public S3ConfigSource() {
        super(3);
    }

    @Override
    public final String getSourceName() {
        return "S3";
    }

    @Override
    public final void fetchConfig(ConfigFetchCallback callback) {
        final String task_id = DimensionUtils.TAG;
        // Each request carries a fresh random id.
        final String message_id = UUID.randomUUID().toString();
        int mode = RequestFactory.DEFAULT_TYPE;

        // lazily build the shared service client
        if (ApiClientFactory.secondaryService == null) {
            synchronized (ApiClientFactory.class) {
                if (ApiClientFactory.secondaryService == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // fetchUrl takes its full URL through @Url; Retrofit still asks for a base.
                    builder.baseUrl("http://localhost/");
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    OkHttpClient client = ApiClientFactory.createShortTimeoutClient();
                    // Fails with "client == null" if the factory returns no client.
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    ApiClientFactory.secondaryService = builder.build().create(ApiRequestService.class);
                }
            }
        }
        Observable stream = ApiClientFactory.secondaryService.fetchUrl(URL, message_id);
        Observable subscriber = stream.map(new MultiCallback(this, 2));
        // The returned Disposable is not kept, so nothing here cancels the request once it has
        // started.
        subscriber.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultForwarder(callback), new DispatchCallback(callback, 14), Functions.EMPTY_ACTION);
    }
}
