package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that grows and shrinks.
 */
public class CircleScaleView extends View {

    public CircleScaleView(Context context) {
        super(context);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
