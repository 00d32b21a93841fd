/*
 * Tracks one object with a phantom reference that also sits in a shared set; cleanup removes it
 * from the set and clears it.
 */
package mlkit.task;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * A tracked object's entry in a ResourceHolder: enqueued when the object becomes unreachable;
 * cleanup drops it from the holder's set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CleanupReference extends PhantomReference<Object> {
    public final Set references;

    public CleanupReference(Object referent, ReferenceQueue queue, Set references) {
        // get on a phantom reference always returns null, so the queue is the only sign that the
        // referent became unreachable.
        super(referent, queue);
        this.references = references;
    }

    public void cleanup() {
        // Staying in the set keeps this reference reachable until cleanup, which it needs to be
        // for it to be enqueued.
        references.remove(this);
        clear();
    }
}
