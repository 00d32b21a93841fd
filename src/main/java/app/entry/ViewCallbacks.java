/*
 * Page-event callbacks for an EntryWebController's web page. Each navigation event checks that the
 * activity is still valid and posts a task to its UI thread. onEventLogged instead reports load
 * finish to the controller's tracker on the calling thread. onJumpOnlineUser and onJumpMain both
 * reach the controller's openHomeTab with tab 0, through ActivityRunnable and DeferredRunnable.
 */
package app.entry;

import android.app.Activity;

import com.lanreto.livechat.utility.UIHelper;

import activitypage.ActivityPageListener;
import activitypage.ActivityDetailTracker;
import app.databinding.ChatWebBinding;
import pagetasks.PageTask;

public final class ViewCallbacks implements ActivityPageListener {
    public final EntryWebController owner;
    public final Activity activity;
    public final ChatWebBinding binding;

    public ViewCallbacks(EntryWebController owner, Activity activity, ChatWebBinding binding) {
        this.owner = owner;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClosePager() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // The close task receives this object, so it can reach the owning controller.
        activity.runOnUiThread(new androidx.appcompat.app.ClosePageTask(this, 7));
    }

    @Override
    public final void onJumpOnlineUser() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        activity.runOnUiThread(new ActivityRunnable(this, activity));
    }

    @Override
    public final void onEventLogged() {
        // No activity check here; the tracker is read from the controller each time and skipped
        // when null.
        ActivityDetailTracker tracker = owner.webSession;
        if (tracker != null) {
            tracker.reportLoadFinish();
        }
    }

    @Override
    public final void onLoadError() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // The load-error task needs only the chat binding.
        activity.runOnUiThread(new androidx.activity.PostedTasks(binding, 10));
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
        // The event-details task gets this object, the string and the binding.
        activity.runOnUiThread(new PageTask(1, this, s, binding));
    }

    @Override
    public final void onJumpMain() {
        Activity activity = this.activity;
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        // Posts the kind 0 form of DeferredRunnable with position 0, the same tab that
        // ActivityRunnable opens.
        activity.runOnUiThread(new DeferredRunnable(this, 0, 0, activity));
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
