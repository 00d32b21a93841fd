/*
 * Draws divider drawables between cells of a RecyclerView laid out by a GridLayoutManager or
 * StaggeredGridLayoutManager. Space is reserved in the position-based getItemOffsets, which the
 * State-based overload reaches through its super call. That leaves room to the right of and below
 * each cell, except on grid edges. onDraw then paints a horizontal bar under every visible child,
 * an extra bar above the first spanCount children, and a vertical bar to the right of each child.
 * The divider's intrinsic height is the offset size in both directions.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
	public final Drawable divider;
	public final int dividerSize;

	public GridDividerDecoration(Context context, int drawableRes) {
		this.divider = context.getResources().getDrawable(drawableRes);
		// dividerSize comes from the intrinsic height only, while onDraw uses the intrinsic width
		// for how far bars extend sideways.
		this.dividerSize = this.divider.getIntrinsicHeight();
	}

	@Override
	public final void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
		int spanCount;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager)
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		else if (layoutManager instanceof StaggeredGridLayoutManager)
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		else
			spanCount = -1;
		// This assumes an adapter is attached, since itemCount drives the last-row test below.
		int itemCount = parent.getAdapter().getItemCount();
		int right;
		int edge;
		int bottom;

		// Items in the last row get no bottom divider
		RecyclerView.LayoutManager layoutManager1 = parent.getLayoutManager();
		if (layoutManager1 instanceof GridLayoutManager) {
			// Example with 10 items and 3 spans: the last row starts at 10 - 10 % 3 = 9, so only
			// position 9 counts as last row.
			if (position >= itemCount - itemCount % spanCount)
				edge = 1;
			else
				edge = 0;
		} else if (layoutManager1 instanceof StaggeredGridLayoutManager) {
			// Orientation 1 is vertical. In a horizontal staggered grid, rows and columns swap, so
			// the last-column test decides the bottom edge here.
			if (((StaggeredGridLayoutManager) layoutManager1).getOrientation() != 1) {
				if (((position + 1) % spanCount == 0)) {
					edge = 1;
				} else {
					edge = 0;
				}
			} else if (position >= itemCount - itemCount % spanCount)
				edge = 1;
			else
				edge = 0;
		} else {
			edge = 0;
		}

		if (edge != 0) {
			bottom = 0;
		} else {
			bottom = this.dividerSize;
		}

		// Items in the last column get no right divider
		RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
		if (layoutManager2 instanceof GridLayoutManager) {
			// Example with 3 spans: positions 2, 5 and 8 satisfy (position + 1) % 3 == 0, so they
			// get right = 0.
			if (((position + 1) % spanCount == 0)) {
				edge = 1;
			} else {
				edge = 0;
			}
		} else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
			if (((StaggeredGridLayoutManager) layoutManager2).getOrientation() != 1) {
				if (position >= itemCount - itemCount % spanCount) {
					edge = 1;
				} else {
					edge = 0;
				}
			} else if ((position + 1) % spanCount == 0)
				edge = 1;
			else
				edge = 0;
		} else {
			edge = 0;
		}

		if (edge != 0) {
			right = 0;
		} else {
			right = this.dividerSize;
		}

		// Only right and bottom are set and left and top stay zero, so each divider sits after its
		// cell.
		outRect.set(0, 0, right, bottom);
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		// The default implementation forwards to the position-based overload above, using the
		// view's layout position.
		super.getItemOffsets(outRect, view, parent, state);
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent) {
		int childCount = parent.getChildCount();
		int index;
		for (index = 0; index < childCount; index++) {
			View child = parent.getChildAt(index);
			int childLeft = child.getLeft();
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			int left = childLeft - params.leftMargin;
			int childRight = child.getRight() + params.rightMargin;
			// The bar reaches past the child's right margin by the divider width, so it meets the
			// vertical bar drawn in the second loop and fills the corner.
			int right = this.divider.getIntrinsicWidth() + childRight;
			int top = child.getBottom() + params.bottomMargin;
			this.divider.setBounds(left, top, right, top + this.divider.getIntrinsicHeight());
			this.divider.draw(canvas);
			RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
			int spanCount;
			if ((layoutManager instanceof GridLayoutManager)) {
				spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
			} else {
				int staggeredSpanCount;
				if ((layoutManager instanceof StaggeredGridLayoutManager)) {
					staggeredSpanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
				} else {
					staggeredSpanCount = -1;
				}
				spanCount = staggeredSpanCount;
			}
			// Items in the first row also get a divider on top
			if (index < spanCount) {
				// index counts visible children rather than adapter positions, so the top bar goes
				// on whichever children are currently first on screen.
				this.divider.setBounds(left, child.getTop(), right, child.getTop()
						+ this.dividerSize);
				this.divider.draw(canvas);
			}
		}
		// The second pass draws vertical bars to the right of each child, spanning its height
		// including its top and bottom margins.
		int count = parent.getChildCount();
		for (int position = 0; position < count; position++) {
			View child = parent.getChildAt(position);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			int top = child.getTop() - params.topMargin;
			int bottom = child.getBottom() + params.bottomMargin;
			int left = child.getRight() + params.rightMargin;
			int right = left + this.divider.getIntrinsicWidth();
			this.divider.setBounds(left, top, right, bottom);
			this.divider.draw(canvas);
		}
	}
}
