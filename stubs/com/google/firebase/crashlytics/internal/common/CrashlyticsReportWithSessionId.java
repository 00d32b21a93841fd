// Stand-in for Crashlytics' report-with-session value (Crashlytics is not served): a report's session id and the file it was read from.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/**
 * No report here, while the library's value also holds the CrashlyticsReport.
 */
public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
