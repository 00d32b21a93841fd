// Stand-in for the WebRTC Android SDK (not served): log severities; messages of the stand-in go to the injected Loggable.
package org.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable loggable;
    private static Severity minSeverity = Severity.LS_INFO;

    static synchronized void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        minSeverity = severity;
    }

    static void log(Severity severity, String tag, String message) {
        Loggable target;
        synchronized (Logging.class) {
            target = loggable;
            if (target == null || severity.ordinal() < minSeverity.ordinal()) return;
        }
        target.onLogMessage(message, severity, tag);
    }
}
