/*
 * Only a nested callback type; handle receives the listener as an untyped Object.
 */
package progress;

/**
 * Hands progress to the listeners of a task.
 */
public final class TaskProgressReporter {

    /** One report: handle passes it to the given listener. */
    public interface TaskProgressListener {
        void handle(Object listener);
    }
}
