// Stand-in for Firebase Crashlytics' native component (Crashlytics is not served here): the object a deferred provider hands to the crash reporter.
package crash;

public interface CrashReportSettings {
}
