/*
 * A lazily created singleton holding one shared Options and the current session, which can be
 * replaced.
 */
package tracking;

import trackingsession.TrackingSession;

/**
 * Holds the current tracking session; a login starts a new one with the manager's options.
 */
public final class TrackingManager {
    private static TrackingManager instance;

    public final Options options = new Options();
    /**
     * Null until a session is assigned.
     */
    public TrackingSession session;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized TrackingManager getInstance() {
        if (instance == null) {
            instance = new TrackingManager();
        }
        return instance;
    }

    /** The settings every new session is made with. */
    public static final class Options {
    }
}
