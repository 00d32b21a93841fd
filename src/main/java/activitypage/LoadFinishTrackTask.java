/*
 * Logs the load-finish event with the elapsed time it was built with, truncated from nanoseconds
 * to milliseconds.
 */
package activitypage;

import java.util.concurrent.TimeUnit;

import analytics.EventLogger;
import params.EventParams;

// 完成加载 埋点任务
public final class LoadFinishTrackTask implements Runnable
{
    public final long startNanos;

    public LoadFinishTrackTask(long startNanos)
    {
        this.startNanos = startNanos;
    }

    @Override
    public final void run()
    {
        // 加埋点
        EventParams params = EventLogger.createParams();
        // toMillis truncates, so 1,999,999 ns is sent as "1".
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(startNanos)));
        EventLogger.sendEvent("event_activity_detail_load_finish", params);
    }
}
