package app.remote;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ServerConfig;
import executors.ExecutorScheduler;
import io.reactivex.functions.Function;
import app.network.MessageService;
import operators.MappedObservable;
import operators.ObservableResult;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import settings.ServerConfigManager;

public final class RemoteRequests {
    public static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(12);
    public static final ExecutorScheduler requestExecutor = new ExecutorScheduler(Executors.newSingleThreadExecutor());

    // Resolves the endpoint for cacheKey from the server config and runs on the single request thread.
    public static ObservableResult fetchCached(String cacheKey) {
        // The same flag instance is handed to both the fetch step and the verifier, so a change
        // made by one is seen by the other.
        AtomicBoolean shouldClear = new AtomicBoolean(true);
        // A missing server config yields a null URL rather than an exception at this point.
        ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
        MessageService source = MessageService.just(serverConfig != null ? serverConfig.ccApiUrl : null)
                .flatMap(new ApisFetchFunction(shouldClear));
        ApiGroupVerifier verifier = new ApiGroupVerifier(shouldClear);
        MappedObservable verified = new MappedObservable<>(source, verifier);
        ApiLookupMapper lookup = new ApiLookupMapper(cacheKey);
        // Subscription runs on one shared single-thread executor, so all cached lookups are
        // serialized behind each other.
        return new MappedObservable<>(verified, lookup).subscribeOn(requestExecutor);
    }

    /**
     * Resolves the URL for cacheKey, then switches to the main thread before running callback with
     * it.
     */
    public static <T> MessageService<T> fetchWith(String cacheKey, Function<String, MessageService<T>> callback) {
        return fetchCached(cacheKey)
                .observeOn(MainThreadScheduler.get())
                .flatMap(callback);
    }
}
