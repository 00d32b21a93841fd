// Stand-in for the data transport's work initializer (its fields are private in transport-runtime): holds the event store that its critical section cleans up.
package tasks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class TaskRunner {
    public final EventStore store;

    public TaskRunner(EventStore store) {
        this.store = store;
    }
}
