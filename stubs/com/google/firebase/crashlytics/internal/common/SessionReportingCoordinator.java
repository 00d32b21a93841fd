// Stand-in for Crashlytics' session reporting coordinator (Crashlytics is not served): the owner of the report-sent continuation; it sends nothing.
package com.google.firebase.crashlytics.internal.common;

public final class SessionReportingCoordinator {
}
