package app.tasks;

import items.LoadItem;

/**
 * Receives progress for single load items.
 */
public interface LoadListener {
    void onItemFinished(LoadItem item, int value, boolean flag);
    /**
     * Called once for each item as it is loaded.
     */
    void onItemLoaded(LoadItem item, int value);
}
