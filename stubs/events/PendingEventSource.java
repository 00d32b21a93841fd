// Stand-in for Crashlytics' disabled breadcrumb source (Crashlytics is not served): the source in place until analytics is available; it keeps no handler.
package events;

public final class PendingEventSource implements EventSource {
    @Override
    public void registerBreadcrumbHandler(EventHandler handler) {
    }
}
