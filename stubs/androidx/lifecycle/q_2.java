// Stand-in for Crashlytics' origin event logger (Crashlytics is not served): logs an event to the analytics connector under the "clx" origin.
package androidx.lifecycle;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class q_2 {
    public final AnalyticsConnector connector;
    public final int kind;

    public q_2(AnalyticsConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
