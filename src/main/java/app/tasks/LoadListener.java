/*
 * Receives per-context load progress; execute in CallbackAdapter reports each active context
 * through onItemLoaded.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;

public interface LoadListener {
    void onItemFinished(TransportContext item, int value, boolean flag);
    void onItemLoaded(TransportContext item, int value);
}
