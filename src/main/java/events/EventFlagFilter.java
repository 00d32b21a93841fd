package events;

import io.reactivex.functions.Predicate;

/**
 * Lets through the events whose thread's type has one of the given type bits (threadtypes).
 */
public final class EventFlagFilter implements Predicate<ConnectionStateEvent> {
    public final int flags;

    public EventFlagFilter(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean test(ConnectionStateEvent event) {
        return event != null && event.thread != null && event.thread.getType() != null
                && (event.thread.getType() & flags) != 0;
    }
}
