/*
 * Callback for receiving update events one at a time.
 */
package listeners;

import updates.UpdateEvent;

/** Told of each update an {@link UpdateDispatcher} hands on. */
public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
