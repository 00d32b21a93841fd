// Stand-in for Firebase Crashlytics' deferred native-component proxy (Crashlytics is not served here): it holds the component once its provider is available.
package crash;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashReporterTarget {
    /** The component handed over when its provider became available; null until then. */
    public final AtomicReference<CrashReportSettings> settingsRef = new AtomicReference<>(null);
}
