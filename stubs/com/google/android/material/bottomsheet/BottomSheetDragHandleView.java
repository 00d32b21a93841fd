// Stand-in for material's BottomSheetDragHandleView (material 1.7 and later; the material on this build, 1.2.1, has none): the handle toggles the bottom sheet it sits in.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDragHandleView extends AppCompatImageView {

    public BottomSheetDragHandleView(Context context) {
        this(context, null);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any click toggles the sheet here, while the library's handle takes clicks only while an
        // accessibility service is on.
        setOnClickListener(v -> expandOrCollapseBottomSheetIfPossible());
    }

    /**
     * Expands a collapsed sheet and collapses an expanded one; false when the handle sits in no
     * bottom sheet or the sheet is in another state (dragging, settling, hidden).
     */
    public boolean expandOrCollapseBottomSheetIfPossible() {
        BottomSheetBehavior<?> behavior = findBehavior();
        if (behavior == null) {
            return false;
        }
        int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            // Always goes to fully expanded here, while the library may pick the half-expanded
            // state when the sheet allows it.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return true;
        }
        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    /** The behaviour of the nearest ancestor that a CoordinatorLayout lays out as a bottom sheet. */
    private BottomSheetBehavior<?> findBehavior() {
        View view = this;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<?>) behavior;
                }
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
