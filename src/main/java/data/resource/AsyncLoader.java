/*
 * Each load is tagged with a counter. refresh increments currentRequestId and passes the new value
 * to load, and reset increments it without loading, so any load still running holds an outdated
 * id. The id comparison is left to the subclass, because deliverResult itself sets whatever value
 * it is given.
 */
package data.resource;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Live data of a resource that a subclass loads: each refresh starts a load with a new request id,
 * and a load delivers its result only while its id is still the current one.
 */
public abstract class AsyncLoader<T> extends MutableLiveData<Resource<T>> {
    public final AtomicInteger currentRequestId = new AtomicInteger();

    public abstract void load(int requestId);

    public void refresh() {
        load(currentRequestId.incrementAndGet());
    }

    /** An event that makes the data stale. */
    public void onEvent(int event) {
        refresh();
    }

    /** Drops the data held; the next refresh loads it again. */
    public void reset() {
        currentRequestId.incrementAndGet();
        // After a reset the held value is null rather than a Resource.
        deliverResult(null);
    }

    public void deliverResult(Resource<T> result) {
        // setValue may only be called on the main thread, so other threads use postValue, which
        // delivers later on the main thread. If several posts happen before that delivery runs,
        // only the last value is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(result);
        } else {
            postValue(result);
        }
    }
}
