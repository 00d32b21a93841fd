/*
 * Creates a session stamped with a random UUID and the wall-clock milliseconds at construction;
 * toString prints both.
 */
package trackingsession;

import java.util.UUID;

import tracking.TrackingManager;

/**
 * One tracking session: its id and the time it started.
 */
public final class TrackingSession {
    public final TrackingManager.Options options;
    public final String id;
    public final long startTime;

    public TrackingSession(TrackingManager.Options options) {
        this.options = options;
        this.id = UUID.randomUUID().toString();
        // This is wall-clock time, so it can jump if the device clock is changed.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "TrackingSession{" + id + ", " + startTime + "}";
    }
}
