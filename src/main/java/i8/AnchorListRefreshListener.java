/*
 * Pull-to-refresh handler that reaches the view model through a, clears its paging position and
 * loads the list again. a must be an AnchorListFragment or onRefresh throws ClassCastException.
 */
package i8;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.AnchorListViewModel;

/**
 * AnchorListFragment's pull-to-refresh (case 8): reloads the list from its first page.
 */
public final class AnchorListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object a;
    public final int kind;

    public AnchorListRefreshListener(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        AnchorListViewModel viewModel = ((AnchorListFragment) a).viewModel;
        // Before the fragment has a view model, a refresh does nothing.
        if (viewModel == null) {
            return;
        }
        // Clearing the cursor and page index first makes the load start from the first page rather
        // than after the last page loaded.
        viewModel.setCursor(null);
        viewModel.setNextPage(0);
        // Passes false, where load-more passes true.
        viewModel.loadAnchors(false);
    }
}
