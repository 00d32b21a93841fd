/*
 * Reacts to page events from an EntryWebController's web view. Page start and finish are reported
 * to the controller's current tracker. Errors switch the empty view to a no-network or load-failed
 * state, then post a task carrying the error to the tracker's activity. The tracker is read from
 * owner.webSession on each call, so while it is null, events are not reported.
 */
package app.entry;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.ui.widgets.EmptyView;
import com.lanreto.livechat.utility.UIHelper;

import activitypage.ActivityDetailTracker;
import app.databinding.ChatWebBinding;
import web.WebError;
import webview.PageEventClient;

public final class LoadStateCallbacks implements PageEventClient.PageListener {
    public final EntryWebController owner;
    public final ChatWebBinding binding;

    public LoadStateCallbacks(EntryWebController owner, ChatWebBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onPageStarted2(String s) {
        ActivityDetailTracker tracker = owner.webSession;
        if (tracker != null) {
            // Page start is reported as the tracker's first track.
            tracker.reportFirstTrack();
        }
    }

    @Override
    public final void onError(WebError error) {
        ChatWebBinding binding = this.binding;
        // The binding may be null; in that case only the tracker part below runs.
        if (binding != null) {
            boolean connected = com.lanreto.livechat.utility.DimensionUtils.isNetworkAvailable(MiApp.instance);
            EmptyView view = binding.emptyView;
            // Offline shows the no-network state; a device that is connected but still failed
            // shows load failure.
            if (!connected) {
                view.showNoNetWork();
            } else {
                view.showLoadFail();
            }
        }
        ActivityDetailTracker tracker = this.owner.webSession;
        if (tracker != null) {
            error.toString();
            try {
                // The error task is posted only while the tracker's activity is still valid.
                if (UIHelper.isValidActivity(tracker.activity)) {
                    tracker.activity.runOnUiThread(new androidx.core.widget.MinorTasks(error, 6));
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public final void onPageFinished2(String s) {
        ActivityDetailTracker tracker = owner.webSession;
        if (tracker != null) {
            // Page finish is reported to the tracker as the page being shown.
            tracker.reportPageShown();
        }
    }
}
