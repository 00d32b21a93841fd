/*
 * A FrameLayout that meets RevealViewGroup by naming itself as its reveal manager; its
 * constructors only pass through to FrameLayout.
 */
package com.lanreto.livechat.ui.widgets.circulareveal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame layout whose content can be revealed in a growing circle.
 */
public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this same frame, so a caller asking for the manager gets back the group it started
     * from.
     */
    @Override
    public ViewGroup getViewRevealManager() {
        return this;
    }
}
