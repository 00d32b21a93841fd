package app.analytics;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

/**
 * Looks up the analytics app instance id; meant to run off the calling thread.
 */
public final class AnalyticsIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AnalyticsIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object call() throws Exception {
        // Waits for the analytics app instance id; any exception propagates to the future's
        // caller.
        return Tasks.await(this.analytics.getAppInstanceId());
    }
}
