/*
 * Callback of the block list load. Both outcomes first stop the list's refresh indicator, then set
 * its data.
 */
package blocklist;

import com.lanreto.livechat.module.setting.MiBlackListActivity;

import java.util.ArrayList;
import java.util.List;

import app.remote.ResultCallback;

/**
 * Fills the block list with the blocked users; a failure shows the list empty.
 */
public final class BlockListCallback implements ResultCallback<List> {
    public final MiBlackListActivity activity;

    public BlockListCallback(MiBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List users) {
        activity.binding.recyclerView.stopRefreshing();
        // Copies into a new list; a null result shows an empty list, like a failure does.
        activity.binding.recyclerView.setData(users == null ? new ArrayList<>() : new ArrayList<Object>(users));
    }

    @Override
    public void onError(String error) {
        activity.binding.recyclerView.stopRefreshing();
        activity.binding.recyclerView.setData(new ArrayList<>());
    }
}
