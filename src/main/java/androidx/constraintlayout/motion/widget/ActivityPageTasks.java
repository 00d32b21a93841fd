/*
 * Runnable with two cases for the activity web pages. Case 4 opens a user's detail screen, with
 * the activity in c and the user id String in b. Case 5 fills the page's EmptyView according to
 * connectivity. Other kinds throw.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;

import app.databinding.WebViewBinding2;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.ui.widgets.EmptyView;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

/**
 * The app's UI tasks for the activity web pages, one case per caller.
 */
public final class ActivityPageTasks implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;

    public ActivityPageTasks(int kind, Object first, Object second) {
        this.kind = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // The page asked for a user's profile.
                Activity activity = (Activity) c;
                // The root view from UIHelper and the fixed source "activity" go to
                // MiUserDetailActivity.start along with the id.
                MiUserDetailActivity.start(activity, (String) b, "activity", UIHelper.getRoot(activity));
                return;
            }
            case 5: {
                // The page failed to load: offline shows the no-network view, else the failure.
                WebViewBinding2 binding = (WebViewBinding2) c;
                // A null binding makes this case a no-op.
                if (binding != null) {
                    EmptyView view = binding.emptyView;
                    // Connectivity is checked against the application instance, not the page, at
                    // the moment the task runs.
                    if (!DimensionUtils.isNetworkAvailable(MiApp.instance)) {
                        view.showNoNetWork();
                    } else {
                        view.showLoadFail();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("ActivityPageTasks: no task for case " + kind);
        }
    }
}
