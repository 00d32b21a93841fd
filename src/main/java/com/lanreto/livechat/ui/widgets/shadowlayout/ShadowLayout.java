/*
 * Has only FrameLayout's constructors passed through; no shadow is drawn in this class, so it lays
 * out and draws its children exactly as a FrameLayout does.
 */
package com.lanreto.livechat.ui.widgets.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a shadow around its child.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
