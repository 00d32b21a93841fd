/*
 * Non-instantiable holder for the nested Listener interface of file events.
 */
package storage;

/**
 * Events of a stored file; a Listener is told of them.
 */
public final class FileEvents {

    private FileEvents() {
    }

    /** Receives a stored file's events; the default file handle callback ignores them all. */
    public interface Listener {
    }
}
