// Stand-in for Crashlytics' breadcrumb handler (Crashlytics is not served): receives each breadcrumb that analytics reports.
package events;

public interface EventHandler {
    void handleBreadcrumb(String breadcrumb);
}
