/*
 * Load-more handler that asks the view model for the next page, keeping the cursor and page index
 * that the refresh listener resets.
 */
package l5;

import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;

/**
 * AnchorListFragment's load-more (case 13): requests the next page.
 */
public final class AnchorListLoadMoreListener implements OneLoadingLayout.OnLoadMoreListener {
    public final Object a;
    public final int kind;

    public AnchorListLoadMoreListener(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onLoadMore() {
        // a must be an AnchorListFragment or the cast throws.
        AnchorListFragment fragment = (AnchorListFragment) a;
        // Without a view model nothing loads.
        if (fragment.viewModel != null) {
            // Passes true, where refresh passes false after resetting the paging state.
            fragment.viewModel.loadAnchors(true);
        }
    }
}
