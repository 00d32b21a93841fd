/*
 * Holds the event gate read by AmplitudeTracker.trackEvent: the allowed event names and the BI
 * switch, loaded from the "events_control" preferences. Both fields are volatile, so a value
 * written on another thread is seen by trackEvent.
 */
package analytics2;

import android.content.Context;

import java.util.Set;

public final class EventControl {
    public final ContextHolder contextHolder;
    public volatile Set<String> allowedEvents;
    public volatile boolean biEnabled;

    public EventControl(Context context) {
        contextHolder = new ContextHolder(context.getApplicationContext());
        // A missing set reads as null, which trackEvent treats as allow-all; the switch defaults
        // to true.
        allowedEvents = contextHolder.context.getSharedPreferences("events_control", Context.MODE_PRIVATE).getStringSet("bi_accept_events", null);
        biEnabled = contextHolder.context.getSharedPreferences("events_control", Context.MODE_PRIVATE).getBoolean("enable_bi_events", true);
    }

    public final class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
