/*
 * Wraps a change of connection state, one of three values, as an event for the pool's listeners.
 */
package event;

public final class ConnectChangedEvent extends Event {
    public final ConnectState state;

    public ConnectChangedEvent(ConnectState state) {
        this.state = state;
    }

    public enum ConnectState {
        connected,
        disconnected,
        lost
    }
}
