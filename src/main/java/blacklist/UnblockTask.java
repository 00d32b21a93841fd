/*
 * Callback of one unblock request; logs the outcome for the given JID either way.
 */
package blacklist;

import com.lanreto.livechat.module.setting.MiBlackListActivity;

import analytics.EventLogger;
import app.remote.ResultCallback;

/**
 * Result of unblocking one user from the block list: the result is logged, and on success the
 * list is loaded again so the user leaves it; a failure leaves the list as it is.
 */
public final class UnblockTask implements ResultCallback<Void> {
    public final MiBlackListActivity activity;
    public final String jid;

    public UnblockTask(MiBlackListActivity activity, String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void onSuccess(Void result) {
        EventLogger.logUnblockResult(jid, true);
        // Without a binding the list is not refreshed; onRefresh otherwise reloads it from the
        // server, so the unblocked user drops out.
        if (activity.binding != null) {
            activity.binding.recyclerView.onRefresh();
        }
    }

    @Override
    public void onError(String message) {
        EventLogger.logUnblockResult(jid, false);
    }
}
