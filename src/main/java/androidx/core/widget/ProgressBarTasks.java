/*
 * Lets code outside the widget package run ContentLoadingProgressBar's delayed-show step by
 * touching its package-private fields.
 */
package androidx.core.widget;

import android.view.View;

/**
 * Reaches ContentLoadingProgressBar's package-private state for the app's merged runnables
 * (androidx.activity.PostedTasks case 3, the bar's delayed show).
 */
public final class ProgressBarTasks {
    private ProgressBarTasks() {
    }

    public static void showDelayed(ContentLoadingProgressBar bar) {
        bar.mPostedShow = false;
        // If a hide came first, mDismissed keeps the bar hidden; otherwise mStartTime starts its
        // minimum-show clock.
        if (!bar.mDismissed) {
            bar.mStartTime = System.currentTimeMillis();
            bar.setVisibility(View.VISIBLE);
        }
    }
}
