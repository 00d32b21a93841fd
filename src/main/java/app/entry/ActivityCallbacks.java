/*
 * Turns page events from an activity web page into work on the hosting Activity. Most callbacks
 * first check that the activity is still valid, then post a task through runOnUiThread; that call
 * runs the task at once on the UI thread and queues it from any other thread. Each task receives
 * only what it needs: this object, the activity, the container, the presenter or the binding.
 * onEventLogged does nothing, and onJumpMessage tests isFinishing and isDestroyed itself instead
 * of calling UIHelper.
 */
package app.entry;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanreto.livechat.utility.UIHelper;

import activitypage.ActivityPageListener;
import app.databinding.WebViewBinding2;
import ui.callback.DismissListener;

public final class ActivityCallbacks implements ActivityPageListener {
    public final HomeLifecycleHolder holder;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Held only so it can be passed, with the container, to the event-details task.
     */
    public final DismissListener presenter;
    public final WebViewBinding2 binding;

    public ActivityCallbacks(HomeLifecycleHolder holder, Activity activity, ViewGroup container,
                             DismissListener presenter, WebViewBinding2 binding) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onClosePager() {
        Activity activity = this.activity;
        // A finished or destroyed activity gets no task posted.
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // The close task receives this object, so it can reach the holder and the views held here.
        activity.runOnUiThread(new androidx.activity.UiThreadTasks(this, 9));
    }

    @Override
    public final void onJumpOnlineUser() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        activity.runOnUiThread(new androidx.appcompat.app.OpenHomeTabTask(10, this, activity));
    }

    /**
     * Logged events need no handling here, unlike ViewCallbacks, which reports load finish to its
     * tracker.
     */
    @Override
    public final void onEventLogged() {}

    @Override
    public final void onLoadError() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // Only the activity and the binding go to the load-error task.
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.ActivityPageTasks(5, activity, binding));
    }

    @Override
    public final void onJumpMessage(String s) {
        Activity activity = this.activity;
        // Checked inline rather than through UIHelper; the string reaches the chat task unchanged.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new com.facebook.OpenChatTask(6, s, activity));
        }
    }

    @Override
    public final void onEnterEventDetails(String s) {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // The string argument is not passed on; the task gets this object, the container and the
        // presenter.
        activity.runOnUiThread(new androidx.emoji2.text.EntryPageTask(3, this, container, presenter));
    }

    @Override
    public final void onJumpMain() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // The main-screen task receives this object and the activity.
        activity.runOnUiThread(new com.facebook.ScreenTasks(9, this, activity));
    }

    @Override
    public final void onJumpPersonDetail(String s) {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // Only the string and the activity go to the person-detail task.
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.ActivityPageTasks(4, s, activity));
    }
}
