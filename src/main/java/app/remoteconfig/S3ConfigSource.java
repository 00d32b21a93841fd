package app.remoteconfig;

import com.lanreto.livechat.utility.AppUtils;

import java.util.Objects;
import java.util.UUID;

import api.ApiEnvironment;
import app.network.MessageService;
import app.remote.RequestFactory;
import calladapters.RxCallAdapterFactory;
import app.callback.DispatchCallback;
import config.fetch.ConfigFetchCallback;
import configsource.ConfigSourceBase;
import app.dispatch.MultiCallback;
import httpservice.ServiceFactory;
import mainthread.MainThreadScheduler;
import operators.ObservableSubscriber;
import reactive.DataStream;
import functions.RxConsumers;
import schedulers.Schedulers;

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
        // The tag and mode are read but never used.
        final String task_id = AppUtils.TAG;
        // A fresh random id on each call goes with the request to the URL.
        final String message_id = UUID.randomUUID().toString();
        int mode = ApiEnvironment.MODE;

        // lazily build the shared service client
        if (RequestFactory.s3Service == null) {
            synchronized (RequestFactory.class) {
                if (RequestFactory.s3Service == null) {
                    ServiceFactory.Builder builder = new ServiceFactory.Builder();
                    builder.applyDefaults();
                    RxCallAdapterFactory adapterFactory = new RxCallAdapterFactory();
                    builder.callAdapterFactories.add(adapterFactory);
                    OkHttpClient client = RequestFactory.httpClient();
                    // Fails fast if no HTTP client is available, before any service is built.
                    Objects.requireNonNull(client, "client == null");
                    builder.callFactory = client;
                    RequestFactory.s3Service = builder.build().create(MessageService.class);
                }
            }
        }
        DataStream stream = RequestFactory.s3Service.fetchUrl(URL, message_id);
        ObservableSubscriber subscriber = new ObservableSubscriber<>(stream, new MultiCallback(this, 2));
        // The request runs on the IO scheduler and results are delivered on the main thread.
        // Success goes through ResultForwarder and errors through DispatchCallback.
        subscriber.subscribeOn(Schedulers.IO).observeOn(MainThreadScheduler.get()).subscribe(new ResultForwarder(callback), new DispatchCallback(callback, 14), RxConsumers.EMPTY_ACTION);
    }
}
