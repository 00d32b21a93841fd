/*
 * Measures time from a caller-set start to three one-shot page milestones. Each report method
 * clears its own pending flag, computes nanoseconds since startTime and posts a matching logging
 * task to the activity's UI thread, so repeat calls do nothing. The flag is cleared even when the
 * activity is rejected or posting throws, so that report is never retried.
 */
package activitypage;

import android.app.Activity;

import com.lanreto.livechat.utility.UIHelper;
import tracking.ReportPageShownTask;

public final class ActivityDetailTracker
{
    public volatile boolean firstTrackPending = true;
    public volatile boolean pageShownPending = true;
    public volatile boolean loadFinishPending = true;

    public String pageName;
    public Activity activity;
    /**
     * Must be set from System.nanoTime before any report, because each duration is now minus this
     * value.
     */
    public long startTime;

    public ActivityDetailTracker(Activity activity)
    {
        this.activity = activity;
    }

    public final void reportLoadFinish()
    {
        if (this.loadFinishPending)
        {
            this.loadFinishPending = false;
            // Example: startTime 1,000,000,000 and now 1,250,000,000 give 250,000,000 ns, which
            // the task logs as 250 ms.
            long passTime = System.nanoTime() - this.startTime;
            try
            {
                if (UIHelper.isValidActivity(this.activity))
                    this.activity.runOnUiThread(new LoadFinishTrackTask(passTime));
            } catch (Exception ignored)
            {
            }
        }
    }

    public final void reportPageShown()
    {
        if (this.pageShownPending)
        {
            this.pageShownPending = false;
            long passTime = System.nanoTime() - this.startTime;
            try
            {
                if (UIHelper.isValidActivity(this.activity))
                    this.activity.runOnUiThread(new ReportPageShownTask(this, passTime));
            } catch (Exception ignored)
            {
            }
        }
    }

    public final void reportFirstTrack()
    {
        if (this.firstTrackPending)
        {
            this.firstTrackPending = false;
            long passTime = System.nanoTime() - this.startTime;
            try
            {
                if (UIHelper.isValidActivity(this.activity))
                    this.activity.runOnUiThread(new FirstTrackTask(passTime));
            } catch (Exception ignored)
            {
            }
        }
    }
}
