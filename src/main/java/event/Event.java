/*
 * Base type for events. Every instance carries the same fixed name, which serves as the listener
 * key.
 */
package event;

public abstract class Event {
    public final String name = "event.service.connect.changed";
}
