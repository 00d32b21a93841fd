/*
 * Draws a divider drawable between the items of a RecyclerView that uses a LinearLayoutManager, in
 * either orientation. getItemOffsets reserves the divider's height above, or its width to the left
 * of, every item after the first. onDraw paints the drawable in that gap for each visible child,
 * and optionally before the first visible child and after the last. A null divider turns both off,
 * and any other layout manager throws IllegalStateException.
 */
package com.lanreto.livechat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration
{
  public final Drawable divider;
  public boolean includeFirst = false;
  public boolean includeLast = false;
  /**
   * In vertical lists offset indents the start of each bar, and in horizontal lists it shifts each
   * bar.
   */
  public int offset = 0;

  public ListDividerDecoration(Drawable divider, boolean includeFirst, boolean includeLast)
  {
    this.divider = divider;
    this.includeFirst = includeFirst;
    this.includeLast = includeLast;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    if (this.divider == null)
      return;
    // Position 0 gets no offset, and neither does a view without an adapter position (-1).
    if (parent.getChildPosition(view) < 1)
      return;

    if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
      throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    // Orientation 1 is vertical, so the gap goes above the item; otherwise it goes to the item's
    // left.
    if (((LinearLayoutManager)parent.getLayoutManager()).getOrientation() == 1) {
      outRect.top = this.divider.getIntrinsicHeight();
      return;
    }
    outRect.left = this.divider.getIntrinsicWidth();
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent)
  {
    if (this.divider == null)
      return;

    if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
      throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    int orientation = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
    int childCount = parent.getChildCount();
    int left = 0;
    int size;
    int right;
    int top;
    int bottom;
    // Vertical-list bars span the parent width inside its padding, with top and bottom set per
    // child below. Horizontal-list bars span the padded height instead.
    if (orientation == 1) {
      size = this.divider.getIntrinsicHeight();
      left = parent.getPaddingLeft() + this.offset;
      right = parent.getWidth() - parent.getPaddingRight();
      top = 0;
      bottom = 0;
    } else {
      size = this.divider.getIntrinsicWidth();
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      right = 0;
    }
    int index;
    // Starting at child index 1 counts visible children, so the first on-screen child gets no
    // divider unless includeFirst is set.
    if (!this.includeFirst)
      index = 1;
    else
      index = 0;

    while (index < childCount) {
      View child = parent.getChildAt(index);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
      if (orientation == 1) {
        // The bar starts at the child's top minus its margin, which fills the gap reserved by
        // getItemOffsets.
        top = child.getTop() - params.topMargin;
        bottom = top + size;
      }
      else {
        left = child.getLeft() - params.leftMargin + this.offset;
        right = left + size;
      }

      this.divider.setBounds(left, top, right, bottom);
      this.divider.draw(canvas);
      index++;
    }

    // The trailing divider goes just past the last visible child's bottom or right margin, reusing
    // the cross-axis bounds computed above.
    if ((this.includeLast) && (childCount > 0)) {
        View lastChild = parent.getChildAt(childCount - 1);
        RecyclerView.LayoutParams lastParams = (RecyclerView.LayoutParams)lastChild.getLayoutParams();
        if (orientation == 1) {
          top = lastChild.getBottom() + lastParams.bottomMargin;
          bottom = top + size;
        }
        else {
          left = lastChild.getRight() + lastParams.rightMargin;
          right = left + size;
        }

        this.divider.setBounds(left, top, right, bottom);
        this.divider.draw(canvas);
    }
  }
}
