/*
 * Callback type that receives each event published under its name key.
 */
package event;

public abstract class EventListener {
    public abstract void onEvent(Event event);
}
