/*
 * Used as an RxJava predicate on the connection event stream, matching each event's type against a
 * fixed array of kinds.
 */
package events;

import io.reactivex.functions.Predicate;

/**
 * Lets through the connection events of any of the given kinds.
 */
public final class ConnectionStateFilter implements Predicate<ConnectionStateEvent> {

    public final ConnectionState[] states;

    public ConnectionStateFilter(ConnectionState[] states) {
        this.states = states;
    }

    @Override
    public boolean test(ConnectionStateEvent event) {
        if (event == null) {
            return false;
        }
        // A linear scan: an empty array rejects every event, and duplicate kinds change nothing.
        for (ConnectionState state : states) {
            if (event.type == state) {
                return true;
            }
        }
        return false;
    }
}
