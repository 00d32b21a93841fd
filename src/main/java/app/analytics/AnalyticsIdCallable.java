package app.analytics;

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
        // Delegates to the wrapped measurement client; any exception propagates to the future's
        // caller.
        return this.analytics.a.zzl();
    }
}
