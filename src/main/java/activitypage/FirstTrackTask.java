/*
 * Logs the first-track event with its duration converted from nanoseconds to whole milliseconds;
 * ActivityDetailTracker runs it on the UI thread.
 */
package activitypage;

import java.util.concurrent.TimeUnit;

import analytics.EventLogger;
import params.EventParams;

// 第一个埋点
public final class FirstTrackTask implements Runnable
{

    /**
     * Holds an elapsed time in nanoseconds, not a start instant.
     */
    public final long startNanos;

    public FirstTrackTask(long startNanos)
    {
        this.startNanos = startNanos;
    }

    @Override
    public final void run()
    {
        // 发送事件打点
        EventParams params = EventLogger.createParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(startNanos)));
        EventLogger.sendEvent("event_activity_detail_first_track", params);
    }
}
