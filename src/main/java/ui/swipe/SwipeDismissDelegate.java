/*
 * Handles a drag by fully dismissing a view, but only when the swipe behavior allows it. Such a
 * view is pushed one full width sideways, toward a side chosen from the swipe direction and layout
 * direction, and made transparent. The method returns whether it acted.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragListener;

import java.util.WeakHashMap;

import viewsupport.ViewAnimation;
import viewsupport.ViewContentCompat;

public final class SwipeDismissDelegate implements DragListener {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean tryDismiss(View view, DragEventInfo info) {
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap<View, ViewAnimation> cache = ViewContentCompat.viewAnimations;
            boolean isRtl = ViewContentCompat.LayoutDirection.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            final int directions = behavior.swipeDirection;
            // For example, START_TO_END in RTL or END_TO_START in LTR moves the view left by its
            // width. Any other setting, such as START_TO_END in LTR, moves it right.
            final boolean dismissToLeft =
                    (directions == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                            || (directions == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
            int distance = dismissToLeft ? -view.getWidth() : view.getWidth();
            ViewContentCompat.offsetLeftAndRight(distance, view);
            // Zero alpha hides the view at once instead of fading it.
            view.setAlpha(0f);
            return true;
        }
        return false;
    }
}
