/*
 * Keeps an ordered, mutable list of update listeners for callers to fill and walk.
 */
package listeners;

import java.util.ArrayList;

/** Holds the listeners that each update is handed to, in the order they were added. */
public final class UpdateDispatcher {
    public final ArrayList<UpdateListener> listeners = new ArrayList<>();
}
