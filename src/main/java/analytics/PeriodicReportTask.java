/*
 * A Runnable that, each time it runs, takes the common event parameters from EventLogger and sends
 * them as event_periodic_report.
 */
package analytics;

import android.content.Context;

import params.EventParams;

/**
 * Run by MiApp about every 4 hours on its own thread: reports that the app is still alive, with
 * the common event fields.
 */
public final class PeriodicReportTask implements Runnable {
    public final Context context;

    public PeriodicReportTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        EventParams params = EventLogger.createParams();
        EventLogger.sendEvent("event_periodic_report", params);
    }
}
