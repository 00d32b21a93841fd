/*
 * Fans analytics out to several backends. The constructor registers three backends in a fixed
 * order, and track and logPurchase call each one in that order with a fresh copy of the
 * parameters. The static instance field is not set by the constructor. It does set
 * AmplitudeTracker.instance, so whichever EventTracker was built last owns that slot.
 */
package analytics;

import analytics2.AmplitudeTracker;
import analytics2.FacebookTracker;
import analytics2.FirebaseTracker;

import com.lanreto.livechat.MiApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one tracker that EventLogger hands every event to: it passes each event and purchase on to
 * the analytics services (Amplitude's upload goes to the server's events url). Built once by EventLogger.getTracker().
 */
public final class EventTracker {
    public static EventTracker instance;

    /**
     * Insertion order is the order in which every backend receives each event and purchase.
     */
    public final List<AbstractTracker> trackers = new ArrayList<>();

    public EventTracker(MiApp app) {
        trackers.add(FacebookTracker.getInstance(app));
        trackers.add(FirebaseTracker.getInstance(app));
        // Assigns the static Amplitude instance as a side effect, so building a second
        // EventTracker replaces it.
        trackers.add(AmplitudeTracker.instance = new AmplitudeTracker(app));
    }

    /** Creates the shared tracker (and so the services' SDK clients) at start-up. */
    public static void init() {
        EventLogger.getTracker();
    }

    /** Each service gets its own copy of the parameters. */
    public final void track(String eventName, Map<String, String> params) {
        for (AbstractTracker tracker : trackers) {
            // A null map stays null rather than becoming empty. If one backend throws, the loop
            // stops and later backends miss the event.
            tracker.logEvent(eventName, params == null ? null : new HashMap<>(params));
        }
    }

    public final void logPurchase(double price, String currency, Map<String, String> params) {
        for (AbstractTracker tracker : trackers) {
            tracker.logPurchase(price, currency, params == null ? null : new HashMap<>(params));
        }
    }
}
