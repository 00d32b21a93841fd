/*
 * Runnable that delivers one event to the listeners registered under the event's name in a pool.
 * It looks up the list by name and returns if no list exists. Otherwise it calls each listener in
 * turn on whatever thread runs the task.
 */
package event;

import java.util.LinkedList;

import checks.Assertions;

public final class EventPublishTask implements Runnable {

    public final EventPool pool;
    public final Event event;

    public EventPublishTask(EventPool pool, ConnectChangedEvent event) {
        this.pool = pool;
        this.event = event;
    }

    @Override
    public final void run() {
        EventPool eventPool = this.pool;
        Event event = this.event;
        // Passes the non-null condition to the check under this tag before the event is used.
        Assertions.check("EventPoolImpl.publish", event != null);
        String eventName = event.name;
        LinkedList<EventListener> linkedList = eventPool.listenersByKey.get(eventName);
        if (linkedList == null) {
            // On a miss, reads the map again inside a lock on the interned name string, which
            // every user of an equal string shares. A second miss ends the task with no listener
            // called.
            synchronized (eventName.intern()) {
                linkedList = eventPool.listenersByKey.get(eventName);
                if (linkedList == null) {
                    return;
                }
            }
        }
        // Iterate over a snapshot so listeners may change the list while being notified
        Object[] listeners = linkedList.toArray();
        for (Object listener : listeners) {
            ((EventListener) listener).onEvent(event);
        }
    }
}
