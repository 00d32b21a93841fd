/*
 * A lazily created singleton plus an Activity lifecycle listener. Resumes and pauses are forwarded
 * to the Adjust SDK's onResume and onPause, and every other lifecycle callback is left empty.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Adjust attribution: MiApp starts the SDK with this tracker's attribution listener, and
 * LifecycleCallbacks tells the SDK when an activity is in front.
 */
public final class AdjustTracker {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    public static volatile AdjustTracker instance;

    public static AdjustTracker getInstance() {
        // The first check skips locking once the instance exists. The second check runs under the
        // class lock and stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdjustTracker.class) {
                if (instance == null) {
                    instance = new AdjustTracker();
                }
            }
        }
        return instance;
    }

    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityResumed(Activity activity) {
            // Called for every resumed activity, so the SDK hears about each activity that comes
            // to the front, not only the first.
            Adjust.onResume();
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }
    }
}
