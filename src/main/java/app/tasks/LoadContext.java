/*
 * Holds what a load pass needs, all fixed at construction: an executor, the event store read for
 * active contexts, the listener told about each one, and a synchronization guard.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class LoadContext {
    public final Executor executor;
    public final EventStore dataSource;
    public final LoadListener listener;
    public final SynchronizationGuard source;

    public LoadContext(Executor executor, EventStore dataSource, LoadListener loadListener, SynchronizationGuard source) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.listener = loadListener;
        this.source = source;
    }
}
