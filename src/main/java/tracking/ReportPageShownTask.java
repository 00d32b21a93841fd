/*
 * A runnable that builds event params and sends the page-shown event; the caller measures the
 * elapsed time and passes it in nanoseconds.
 */
package tracking;

import java.util.concurrent.TimeUnit;

import activitypage.ActivityDetailTracker;
import analytics.EventLogger;
import params.EventParams;

/**
 * Reports that the activity page was shown, with the time since the tracker started and the
 * page's name (the page-shown milestone beside the first-track and load-finish ones).
 */
public final class ReportPageShownTask implements Runnable {
    public final ActivityDetailTracker tracker;
    public final long elapsedNanos;

    public ReportPageShownTask(ActivityDetailTracker tracker, long elapsedNanos) {
        this.tracker = tracker;
        this.elapsedNanos = elapsedNanos;
    }

    @Override
    public void run() {
        EventParams params = EventLogger.createParams();
        // Converted to whole milliseconds by truncation: 1,999,999 ns is sent as "1".
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(elapsedNanos)));
        // The page name is read when the task runs, not when the task was made.
        params.put("page", tracker.pageName);
        EventLogger.sendEvent("event_activity_detail_page_shown", params);
    }
}
