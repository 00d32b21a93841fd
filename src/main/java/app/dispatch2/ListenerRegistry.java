package app.dispatch2;

import app.dispatch.MultiCallback;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import events.EventHandler;
import events.EventSource;
import events.PendingEventSource;
import recording.EventRecorder;
import recording.UnavailableEventRecorder;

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

    public ListenerRegistry(Deferred<AnalyticsConnector> deferred) {
        PendingEventSource placeholder = new PendingEventSource();
        UnavailableEventRecorder defaultStore = new UnavailableEventRecorder();
        // Starting with a placeholder means handlers registered before a connection arrives are
        // collected in pending.
        this.listener = placeholder;
        this.pending = new ArrayList<>();
        this.store = defaultStore;
        // All fields are assigned before this object is handed to the connector, so a callback
        // that fires at once sees them set.
        MultiCallback callback = new MultiCallback(this, 5);
        deferred.whenAvailable(callback);
    }
}
