/*
 * One class serves as two callbacks. As a lifecycle Observer, it stops an AnchorListFragment's
 * refresh and load-more indicators when a load ends. As a swipe-refresh listener, it restarts a
 * DiscoveryFragment's list from page zero. The stored target is cast to the fragment type of
 * whichever callback fires, so each instance must only be registered for the callback that matches
 * its target.
 */
package y;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RecyclerLayoutBinding;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * The anchor lists' callbacks, one case per caller: the load-state observer of AnchorListFragment
 * (16) and DiscoveryFragment's pull-to-refresh (17).
 */
@SuppressWarnings("rawtypes")
public final class AnchorListCallbacks implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final Object a;
    public final int kind;

    public AnchorListCallbacks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object state) {
        // Case 16: a load ended without new rows (1, nothing more; 2, failed): the refresh and
        // load-more indicators stop.
        AnchorListFragment fragment = (AnchorListFragment) a;
        // With no binding there is no recycler view to update, so the change is dropped.
        if (fragment.binding == null) {
            return;
        }
        OneRecyclerView recyclerView = ((RecyclerLayoutBinding) fragment.binding).recyclerView;
        recyclerView.stopRefreshing();
        recyclerView.stopLoadingMore();
        // Only state 1 turns load-more off. Any other value, including 2 or a non-Integer, only
        // stops the indicators and leaves further pages loadable.
        if (state instanceof Integer && (Integer) state == 1) {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public final void onRefresh() {
        // Case 17: reloads the list from its first page.
        DiscoveryFragment fragment = (DiscoveryFragment) a;
        // Resetting nextPage before loadAnchors makes the reload start at the first page.
        fragment.nextPage = 0;
        fragment.loadAnchors(false);
    }
}
