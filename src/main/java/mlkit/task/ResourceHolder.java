/*
 * Pairs the reference queue with the set of live CleanupReference objects registered against it.
 */
package mlkit.task;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks objects until the collector finds them unreachable: each CleanupReference registered in
 * references is enqueued on queue then, and the cleaner thread (billingclient ReferenceCleaner, case 1) runs
 * its cleanup.
 */
@SuppressWarnings("rawtypes")
public final class ResourceHolder {
    public final ReferenceQueue queue = new ReferenceQueue();
    /**
     * Synchronized because references are added by callers and removed by the thread that drains
     * the queue.
     */
    public final Set references = Collections.synchronizedSet(new HashSet());
}
