/*
 * Detects when the app as a whole moves to the foreground or background, using activity lifecycle
 * callbacks that the constructor registers on the Application. Each started activity goes into a
 * set and each stopped one leaves it. When the set reaches one entry, a foreground event is logged
 * and every listener hears onForeground; when it empties, a background event and onBackground
 * follow. Listeners live in a static set shared by all trackers, while each tracker keeps its own
 * started set.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import analytics.EventLogger;

import java.util.HashSet;

public final class AppForegroundTracker {
    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    /**
     * A set, not a counter, so adding an activity already present leaves the size unchanged. For
     * example, A starts (size 1, foreground), B starts (2), A stops (1), B stops (0, background).
     */
    public final HashSet<Activity> startedActivities = new HashSet<>();
    /**
     * Iterated, in no set order, on every foreground and background transition.
     */
    public static final HashSet<ForegroundListener> listeners = new HashSet<>();

    @SuppressLint("StaticFieldLeak")
    public static AppForegroundTracker instance;

    public AppForegroundTracker(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities.add(activity);

                // Checked right after the add, so it fires whenever the set holds exactly one
                // activity, which includes the move from an empty set.
                if (startedActivities.size() == 1) {
                    EventLogger.logEvent("event_app_foreground");

                    if (listeners.size() > 0) {
                        for (ForegroundListener foregroundListener : listeners) {
                            foregroundListener.onForeground();
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities.remove(activity);

                // Also true when an activity missing from an already empty set is stopped, because
                // removing it changes nothing.
                if (startedActivities.size() == 0) {
                    EventLogger.logEvent("event_app_background");

                    if (listeners.size() > 0) {
                        for (ForegroundListener foregroundListener : listeners) {
                            foregroundListener.onBackground();
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

        // Nothing is tracked until this registration; the callbacks then run for every activity in
        // the application.
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
