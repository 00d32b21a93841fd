/*
 * Wraps EntityStore.fetchThread in a lazy Single: the lookup runs only on subscription, on
 * whatever scheduler the caller picks.
 */
package threads;

import co.weldania.core.dao.Thread;
import io.reactivex.Single;
import storage.EntityStore;

/**
 * Loads a stored thread by its entity id; fails when there is none.
 */
public final class ThreadLoader {
    private ThreadLoader() {
    }

    public static Single<Thread> load(String threadId) {
        return Single.fromCallable(() -> {
            Thread thread = EntityStore.fetchThread(threadId);
            if (thread == null) {
                // Turns a missing thread, session or id into an error signal instead of null,
                // which a Single cannot emit.
                throw new IllegalStateException("No thread " + threadId);
            }
            return thread;
        });
    }
}
