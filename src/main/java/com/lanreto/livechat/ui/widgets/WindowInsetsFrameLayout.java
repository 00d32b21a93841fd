/*
 * FrameLayout that hands the same window insets to each child and requests insets again whenever a
 * child is added.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public final void onChildViewAdded(View parent, View child) {
                // A child added after the last dispatch gets insets only through this new request.
                requestApplyInsets();
            }

            @Override
            public final void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        try {
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                // Every child gets the original object, and the loop doesn't stop when one child
                // consumes them.
                getChildAt(index).dispatchApplyWindowInsets(insets);
            }
        } catch (Exception ignored) {

        }
        return insets;
    }
}
