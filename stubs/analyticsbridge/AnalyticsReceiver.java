// Stand-in for Crashlytics' analytics connector listener (Crashlytics is not served): passes each analytics event to the blocking logger and the breadcrumb collector.
package analyticsbridge;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbCollector;

public final class AnalyticsReceiver implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbCollector breadcrumbCollector;
    public BlockingEventLogger eventLogger;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        BlockingEventLogger logger = eventLogger;
        if (logger != null) {
            logger.onEvent(name, params);
        }
        BreadcrumbCollector collector = breadcrumbCollector;
        if (collector != null) {
            collector.onEvent(name, params);
        }
    }
}
