package app.dispatch2;

import callbacks.IndexedCallback;
import connectors.Connection;
import events.EventHandler;
import events.EventSource;
import events.PendingEventSource;
import providers.OptionalConnector;
import recording.EventRecorder;
import app.remote.RequestHelper;
import services.ServiceConnector;

import java.util.ArrayList;

/**
 * Holds the current event source, the handlers registered while only the placeholder source was
 * set, and the event recorder. Starts with placeholders and asks the connector for a callback.
 */
public final class ListenerRegistry {
    /** Source that handlers are registered with. */
    public volatile EventSource listener;

    /** Handlers registered while the placeholder source was set. */
    public final ArrayList<EventHandler> pending;

    /** Recorder for events. */
    public volatile EventRecorder store;

    public ListenerRegistry(ServiceConnector<Connection> deferred) {
        PendingEventSource placeholder = new PendingEventSource();
        RequestHelper defaultStore = new RequestHelper();
        // Starting with a placeholder means handlers registered before a connection arrives are
        // collected in pending.
        this.listener = placeholder;
        this.pending = new ArrayList<>();
        this.store = defaultStore;
        // All fields are assigned before this object is handed to the connector, so a callback
        // that fires at once sees them set.
        IndexedCallback callback = new IndexedCallback(this, 5);
        ((OptionalConnector) deferred).whenAvailable(callback);
    }
}
