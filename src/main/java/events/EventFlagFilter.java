package events;

import io.reactivex.functions.Predicate;

/**
 * Lets through the events whose thread has a type among the given flag bits (2 a private chat, 8
 * the help service, 16 the pay help service); events with no thread are dropped.
 */
public final class EventFlagFilter implements Predicate<ConnectionStateEvent> {

    public final int flags;

    public EventFlagFilter(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean test(ConnectionStateEvent event) {
        if (event == null || event.thread == null || event.thread.getType() == null) {
            return false;
        }
        return (event.thread.getType() & flags) > 0;
    }
}
