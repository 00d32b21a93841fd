// Stand-in for the data transport's uploader (its fields are private in transport-runtime): holds the event store and the client-health store that its critical sections work on.
package tasks;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class TaskRunner {
    public final EventStore store;
    public final ClientHealthMetricsStore reporter;

    public TaskRunner(EventStore store, ClientHealthMetricsStore reporter) {
        this.store = store;
        this.reporter = reporter;
    }
}
