package forwarding;

import receivers.EventReceiver;

/**
 * Holds the receiver that events are handed on to.
 */
public final class EventForwarder {
    public final EventReceiver delegate;

    public EventForwarder(EventReceiver delegate) {
        this.delegate = delegate;
    }
}
