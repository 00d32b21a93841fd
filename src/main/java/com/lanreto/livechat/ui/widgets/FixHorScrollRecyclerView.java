/*
 * Stops a RecyclerView from intercepting a touch until the drag has moved past a touch slop along
 * an axis its layout manager can scroll. A drag that runs mainly across that axis is therefore
 * left to the parent. Down and pointer-down events record the pointer to track and its rounded
 * start point. Move events measure from that point. setScrollingTouchSlop keeps the slop in step
 * with the superclass's own setting. Every other event, and every move once dragging has begun,
 * goes straight to the superclass.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;


import java.lang.reflect.Method;

public class FixHorScrollRecyclerView extends RecyclerView {
    /**
     * Marks that no pointer is being tracked yet.
     */
    private static final int INVALID_POINTER = -1;

    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId = INVALID_POINTER;
    /**
     * Distance in pixels a drag must exceed before interception is allowed; it starts at the
     * scaled default slop.
     */
    private int mTouchSlop;

    public FixHorScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds a positive coordinate to the nearest
                // pixel, so 10.6 becomes 11. Moves are rounded the same way, which keeps the
                // deltas consistent.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer and resets the start point, so later
                // deltas are measured from where that finger landed.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // If the tracked pointer is absent from this event, the move is not intercepted
                // and the superclass never sees it.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // The slop test applies only before dragging starts; once the state is dragging,
                // the superclass alone decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    // Intercept only once the drag passes the slop in a direction the layout manager can scroll
                    boolean startScroll = false;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // Example with a horizontal-only manager and a slop of 8: dx 30, dy 20 starts
                    // a scroll, but dx 20, dy 30 does not, because 20 < 30 and vertical scrolling
                    // is impossible. When both axes can scroll, passing the slop on either axis is
                    // enough.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Because && short-circuits, the superclass sees a pre-drag move only when the
                    // slop test passes, so filtered moves never reach its drag handling.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }

            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves mTouchSlop as it was. The superclass call comes first so both
        // classes switch together.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
        }
    }
}
