/*
 * View holder for the loading footer. On every bind it gives its view a full-span layout, matching
 * the parent's width and 48 dp tall, so it stretches across all columns of a staggered grid
 * instead of filling one cell.
 */
package com.lanreto.livechat.module.discovery;

import android.view.ViewGroup;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lanreto.livechat.utility.DimensionUtils;

public final class LoadingHolder extends BaseViewHolder {
    public LoadingHolder(OneLoadingLayout itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(int type, Object data) {
        // The bound type and data are ignored; 48 dp is converted to pixels again on each bind.
        int height = DimensionUtils.dpToPx(48);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }
}
