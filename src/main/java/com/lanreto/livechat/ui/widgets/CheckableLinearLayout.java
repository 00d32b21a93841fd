/*
 * Lets a LinearLayout act as Checkable by forwarding isChecked, setChecked and toggle to its first
 * direct child that implements Checkable.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Searches only direct children, in order, and returns the first match, or null when no child
     * is Checkable.
     */
    public Checkable findCheckableChild() {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return null;
        }
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child instanceof Checkable) {
                return (Checkable) child;
            }
        }

        return null;
    }

    @Override
    public boolean isChecked() {
        final Checkable checkable = findCheckableChild();

        // With no Checkable child the layout reports unchecked, and setChecked and toggle do
        // nothing.
        return checkable == null ? false : checkable.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        final Checkable checkable = findCheckableChild();
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        final Checkable checkable = findCheckableChild();
        if (checkable != null) {
            checkable.toggle();
        }
    }
}
