/*
 * Holds one shared instance and an abstract entry type whose subclasses put their work in execute.
 */
package queue;

/**
 * A queue of posted entries; androidx.activity.PostedTasks case 5 runs one of them (written from that
 * caller: which library's queue it was is not known).
 */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();

    /** One posted piece of work. */
    public abstract static class Entry {
        public abstract void execute();
    }
}
