package events;

import io.reactivex.functions.Predicate;

/**
 * Lets through the connection events of one kind, e.g. only MessageAdded or only ReCharge.
 */
public final class MessageFilter implements Predicate<ConnectionStateEvent> {

    public final ConnectionState state;

    public MessageFilter(ConnectionState state) {
        this.state = state;
    }

    @Override
    public boolean test(ConnectionStateEvent event) {
        return event != null && event.type == state;
    }
}
