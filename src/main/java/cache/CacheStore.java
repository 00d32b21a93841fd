/*
 * Wraps synchronous reads of the response cache in observables.
 */
package cache;

import com.lanreto.livechat.utility.ResponseCache;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads entries of the response cache as observables.
 */
public final class CacheStore {

    private CacheStore() {
    }

    /**
     * Emits the bytes saved under the key (empty when nothing was saved), read on the io
     * scheduler.
     */
    public static Observable<byte[]> observe(final String key) {
        // fromCallable reads once per subscription, so each subscriber rereads the cache; null
        // becomes an empty array because RxJava 2 does not allow null items.
        return Observable.fromCallable(() -> {
            byte[] bytes = ResponseCache.getInstance().readBytes(key);
            return bytes != null ? bytes : new byte[0];
        }).subscribeOn(Schedulers.io());
    }
}
