/*
 * Looks up an API endpoint URL by key in the server configuration, then runs a caller-supplied
 * request against it. fetchCached reads the configured base URL and passes it through
 * ApisFetchFunction, ApiGroupVerifier and ApiLookupMapper, which share one AtomicBoolean. It
 * subscribes on a single-thread scheduler, so lookups run one at a time. fetchWith then switches
 * to the Android main thread before flatMapping the URL into the request.
 */
package app.remote;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ServerConfig;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.remoteconfig2.ServerConfigManager;

public final class RemoteRequests {
    /**
     * Twelve hours in milliseconds, that is 43,200,000.
     */
    public static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(12);
    /**
     * Backed by one thread, so queued lookups run strictly in sequence.
     */
    public static final Scheduler requestExecutor = Schedulers.from(Executors.newSingleThreadExecutor());

    // Resolves the endpoint for cacheKey from the server config and runs on the single request thread.
    public static Observable<String> fetchCached(String cacheKey) {
        // The same flag instance goes to both ApisFetchFunction and ApiGroupVerifier, and a new
        // flag starts as true on each call.
        AtomicBoolean shouldClear = new AtomicBoolean(true);
        // A missing server config reaches the subscriber as an error rather than an exception at this point.
        final ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
        Observable source = Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        return serverConfig != null ? serverConfig.ccApiUrl : null;
                    }
                })
                .flatMap(new ApisFetchFunction(shouldClear));
        ApiGroupVerifier verifier = new ApiGroupVerifier(shouldClear);
        Observable verified = source.map(verifier);
        ApiLookupMapper lookup = new ApiLookupMapper(cacheKey);
        // subscribeOn moves the whole chain, including the config callable, onto the request
        // thread.
        return verified.map(lookup).subscribeOn(requestExecutor);
    }

    /**
     * The callback runs on the main thread and receives the looked-up URL; the items of the
     * observable it returns become the result.
     */
    public static <T> Observable<T> fetchWith(String cacheKey, Function<String, Observable<T>> callback) {
        return fetchCached(cacheKey)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(callback);
    }
}
