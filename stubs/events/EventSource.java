// Stand-in for Crashlytics' breadcrumb source (Crashlytics is not served): where breadcrumb handlers register.
package events;

public interface EventSource {
    void registerBreadcrumbHandler(EventHandler handler);
}
