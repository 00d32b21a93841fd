/*
 * Adds spacing around RecyclerView grid cells by setting item offsets from the adapter position
 * and a fixed span count, and draws nothing. horizontalSpacing is split into per-column shares so
 * every cell gets the same total side inset, while neighbouring cells add up to one full spacing.
 * With includeEdge the outer edges and the top row also get spacing. Right-to-left layouts swap
 * the left and right values.
 */
package com.lanreto.livechat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.utility.DimensionUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	public final boolean includeEdge;
	public final int horizontalSpacing;
	public final int verticalSpacing;
	public final int spanCount;

	public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view,
			RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int column = position % this.spanCount;
		if (this.includeEdge) {
			if (DimensionUtils.isRtl()) {
				outRect.right = (this.horizontalSpacing - column * this.horizontalSpacing / this.spanCount);
				outRect.left = ((column + 1) * this.horizontalSpacing / this.spanCount);
			}
			else
			{
				// Example with spacing 12 and 3 spans: columns 0, 1 and 2 get left 12, 8, 4 and
				// right 4, 8, 12, so each inner gap is 4 + 8 = 12.
				outRect.left = (this.horizontalSpacing - column * this.horizontalSpacing / this.spanCount);
				outRect.right = ((column + 1) * this.horizontalSpacing / this.spanCount);
			}
			if (position < this.spanCount)
				outRect.top = this.verticalSpacing;
			outRect.bottom = this.verticalSpacing;
		}
		else
		{
			if (DimensionUtils.isRtl()) {
				outRect.right = (column * this.horizontalSpacing / this.spanCount);
				outRect.left = (this.horizontalSpacing - (column + 1) * this.horizontalSpacing / this.spanCount);
			}
			else
			{
				// Without edges, spacing 12 and 3 spans gives left 0, 4, 8 and right 8, 4, 0, so
				// the outer sides are flush and the inner gaps are 12.
				outRect.left = (column * this.horizontalSpacing / this.spanCount);
				outRect.right = (this.horizontalSpacing - (column + 1) * this.horizontalSpacing / this.spanCount);
			}
			// Only rows after the first get top spacing, so there is none above or below the grid.
			if (position >= this.spanCount)
				outRect.top = this.verticalSpacing;
		}
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent) {
	}
}
