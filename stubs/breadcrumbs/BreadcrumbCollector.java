// Stand-in for Crashlytics' breadcrumb receiver (Crashlytics is not served): hands each analytics event, as a breadcrumb, to the handlers added to it.
package breadcrumbs;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import events.EventHandler;
import events.EventSource;

public final class BreadcrumbCollector implements EventSource {
    public final List<EventHandler> handlers = new ArrayList<>();

    @Override
    public synchronized void registerBreadcrumbHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public synchronized void onEvent(String name, Bundle params) {
        StringBuilder breadcrumb = new StringBuilder("$A$:{\"name\":\"").append(name).append('"');
        if (params != null) {
            for (String key : params.keySet()) {
                breadcrumb.append(",\"").append(key).append("\":\"").append(params.get(key)).append('"');
            }
        }
        breadcrumb.append('}');
        for (EventHandler handler : handlers) {
            handler.handleBreadcrumb(breadcrumb.toString());
        }
    }
}
